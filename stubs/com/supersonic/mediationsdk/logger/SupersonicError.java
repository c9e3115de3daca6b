// Stand-in for the Supersonic SDK's error type: not the real service; the stand-in reports no errors.
package com.supersonic.mediationsdk.logger;

public class SupersonicError {
}
