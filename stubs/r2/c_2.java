// Stand-in (compile-only) for Media3's AnalyticsListener (under R8's short name).
package r2;

public interface c_2 {
    void o(b_2 time, j2.u0_2 timeline);

    void K();

    void X();

    void b0();

    void W(b_2 time, j2.r1_2 tracks);

    void Z();

    void r0(b_2 time, j2.p0_2 metadata);

    void d();

    void o0();

    void r(b_2 time, j2.e_2 attributes);

    void U(b_2 time, j2.u1_2 size);

    void l0();

    void T(j2.b1 player, m5.c_2 events);
}
