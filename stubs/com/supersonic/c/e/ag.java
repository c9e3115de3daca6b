// Stand-in for the Supersonic SDK's offerwall listener: a(g), b(g), c(g) errors; a() available,
// b() opened, c() closed; a(credits, totalCredits, flag) credited, true if handled.
package com.supersonic.c.e;

import com.supersonic.c.c.g;

public interface ag {
    void a(g error);
    void b(g error);
    void c(g error);
    void a();
    void b();
    void c();
    boolean a(int credits, int totalCredits, boolean totalCreditsFlag);
}
