// Stand-in for the Supersonic SDK's error type: not the real service; the stand-in reports no errors.
package com.supersonic.c.c;

public class g {
}
