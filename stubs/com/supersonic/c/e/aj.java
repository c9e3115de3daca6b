// Stand-in for the Supersonic SDK's rewarded-video listener: a_(g), b_(g) errors; m_() init,
// n_() opened, o_() closed; a(boolean) availability; a(i) rewarded for a placement.
package com.supersonic.c.e;

import com.supersonic.c.c.g;
import com.supersonic.c.d.i;

public interface aj {
    void a_(g error);
    void b_(g error);
    void m_();
    void n_();
    void o_();
    void a(boolean available);
    void a(i placement);
}
