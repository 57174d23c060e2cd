/*
 * Holds two kinds of static lookup data: int position constants and int arrays whose elements are
 * identifier values kept in a fixed order. A position constant picks one element of an array by
 * zero-based index, so a reader combines them as array[index]. The class itself has no methods and
 * performs no lookups. No field refers to another, so a position is only meaningful for the array
 * its user pairs it with, and it stays correct only while that array's order is unchanged.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed, and every member is static, so access goes through the class
 * name, as in ResourceIds.styleable_a[ResourceIds.attrIndex_A2]. No constructor is declared, so
 * the compiler adds a public no-argument one, and an instance would carry no state of its own.
 */
public final class ResourceIds {

    /**
     * Each int constant below is a constant variable (static final with a literal initializer), so
     * javac copies its value into every class that reads it. Changing a value here reaches
     * already-compiled callers only after they are recompiled. Reading these constants also does
     * not trigger initialization of this class. The value is a zero-based position: 15 selects the
     * sixteenth element, so it is valid for styleable_a (29 elements) but would throw
     * ArrayIndexOutOfBoundsException on styleable_e (6 elements).
     */
    public static final int attrIndex_A0 = 15;

    /**
     * Position 40 needs an array of at least 41 elements. styleable_N0 has 42, so index 40 reads
     * its second-to-last value, while styleable_a, with 29, would throw
     * ArrayIndexOutOfBoundsException for the same index.
     */
    public static final int attrIndex_A1 = 40;

    /**
     * Many constants share a value: A2, A5, E2, E5 and others are all 0. Equal values do not mean
     * the same element, because the element depends on which array is read. Position 0 is valid
     * for every non-empty array, including one-element arrays such as styleable_b, but it throws
     * for the empty styleable_d and styleable_z.
     */
    public static final int attrIndex_A2 = 0;

    public static final int attrIndex_A3 = 13;

    public static final int attrIndex_A4 = 8;

    public static final int attrIndex_A5 = 0;

    public static final int attrIndex_A6 = 9;

    public static final int attrIndex_A7 = 17;

    public static final int attrIndex_A8 = 71;

    /**
     * A0 through G0 run 15, 16, 17, 18, 19, 20, 21 without a gap, and H0 then jumps to 23. If an
     * element were inserted before position 16 in the array these are paired with, B0 and every
     * later constant in the run would have to grow by one in the same change. Otherwise each would
     * read its former neighbour, with no error raised.
     */
    public static final int attrIndex_B0 = 16;

    public static final int attrIndex_B1 = 41;

    public static final int attrIndex_B2 = 1;

    public static final int attrIndex_B3 = 14;

    public static final int attrIndex_B4 = 9;

    public static final int attrIndex_B6 = 10;

    public static final int attrIndex_B7 = 18;

    public static final int attrIndex_B8 = 72;

    public static final int attrIndex_C0 = 17;

    public static final int attrIndex_C3 = 15;

    public static final int attrIndex_C4 = 10;

    public static final int attrIndex_C6 = 11;

    public static final int attrIndex_C7 = 19;

    public static final int attrIndex_C8 = 73;

    /**
     * D0 = 18 has the same value as Y, and D3 = 16 has the same value as W. Values are only unique
     * within a single array's index set, never across the class.
     */
    public static final int attrIndex_D0 = 18;

    public static final int attrIndex_D3 = 16;

    public static final int attrIndex_D6 = 12;

    public static final int attrIndex_D7 = 20;

    public static final int attrIndex_E0 = 19;

    public static final int attrIndex_E2 = 0;

    public static final int attrIndex_E3 = 19;

    public static final int attrIndex_E5 = 0;

    public static final int attrIndex_E6 = 13;

    public static final int attrIndex_E7 = 21;

    public static final int attrIndex_E8 = 0;

    public static final int attrIndex_F0 = 20;

    public static final int attrIndex_F1 = 0;

    public static final int attrIndex_F3 = 20;

    public static final int attrIndex_F5 = 1;

    public static final int attrIndex_F6 = 14;

    public static final int attrIndex_F7 = 22;

    public static final int attrIndex_F8 = 1;

    public static final int attrIndex_G = 0;

    public static final int attrIndex_G0 = 21;

    public static final int attrIndex_G1 = 1;

    public static final int attrIndex_G3 = 21;

    public static final int attrIndex_G4 = 0;

    public static final int attrIndex_G5 = 2;

    public static final int attrIndex_G6 = 15;

    public static final int attrIndex_G7 = 23;

    public static final int attrIndex_G8 = 2;

    /**
     * H is 1, the same value as H4, but with a different name suffix. An index is chosen by name,
     * so reusing a value under another name is how the same position is addressed in a different
     * array.
     */
    public static final int attrIndex_H = 1;

    public static final int attrIndex_H0 = 23;

    public static final int attrIndex_H4 = 1;

    public static final int attrIndex_H5 = 3;

    public static final int attrIndex_H6 = 16;

    public static final int attrIndex_H7 = 24;

    public static final int attrIndex_I = 2;

    /**
     * The 1-suffix constants restart more than once: F1 and G1 are 0 and 1, I1 through K1 are 0 to
     * 2, and M1 starts again at 0. Because of these restarts, nearby names do not give nearby
     * positions.
     */
    public static final int attrIndex_I1 = 0;

    public static final int attrIndex_I3 = 0;

    public static final int attrIndex_I5 = 4;

    public static final int attrIndex_I6 = 17;

    public static final int attrIndex_I7 = 25;

    public static final int attrIndex_J = 3;

    public static final int attrIndex_J1 = 1;

    public static final int attrIndex_J2 = 0;

    public static final int attrIndex_J3 = 1;

    public static final int attrIndex_J4 = 0;

    public static final int attrIndex_J5 = 5;

    public static final int attrIndex_J6 = 18;

    public static final int attrIndex_J7 = 26;

    public static final int attrIndex_K = 4;

    public static final int attrIndex_K1 = 2;

    public static final int attrIndex_K2 = 1;

    public static final int attrIndex_K3 = 2;

    public static final int attrIndex_K4 = 1;

    public static final int attrIndex_K5 = 6;

    public static final int attrIndex_K6 = 19;

    public static final int attrIndex_K7 = 27;

    /**
     * L = 5 and L0 = 3 differ even though they share a letter. Each name carries its own position.
     */
    public static final int attrIndex_L = 5;

    public static final int attrIndex_L0 = 3;

    public static final int attrIndex_L2 = 2;

    public static final int attrIndex_L3 = 3;

    public static final int attrIndex_L5 = 7;

    public static final int attrIndex_L6 = 20;

    public static final int attrIndex_L7 = 28;

    public static final int attrIndex_M = 6;

    public static final int attrIndex_M1 = 0;

    public static final int attrIndex_M5 = 8;

    public static final int attrIndex_M6 = 21;

    public static final int attrIndex_M7 = 29;

    public static final int attrIndex_N = 7;

    public static final int attrIndex_N1 = 1;

    public static final int attrIndex_N3 = 1;

    public static final int attrIndex_N4 = 0;

    public static final int attrIndex_N5 = 9;

    public static final int attrIndex_N6 = 22;

    public static final int attrIndex_N7 = 30;

    public static final int attrIndex_O = 8;

    public static final int attrIndex_O0 = 0;

    public static final int attrIndex_O1 = 2;

    public static final int attrIndex_O3 = 2;

    public static final int attrIndex_O4 = 1;

    public static final int attrIndex_O6 = 23;

    public static final int attrIndex_O7 = 31;

    public static final int attrIndex_P = 9;

    public static final int attrIndex_P0 = 1;

    public static final int attrIndex_P1 = 3;

    public static final int attrIndex_P3 = 3;

    public static final int attrIndex_P4 = 2;

    public static final int attrIndex_P6 = 24;

    public static final int attrIndex_P7 = 32;

    public static final int attrIndex_Q = 10;

    public static final int attrIndex_Q0 = 3;

    public static final int attrIndex_Q1 = 4;

    public static final int attrIndex_Q3 = 4;

    public static final int attrIndex_Q5 = 2;

    public static final int attrIndex_Q6 = 25;

    public static final int attrIndex_Q7 = 33;

    public static final int attrIndex_R = 11;

    public static final int attrIndex_R0 = 4;

    public static final int attrIndex_R1 = 5;

    public static final int attrIndex_R3 = 5;

    public static final int attrIndex_R4 = 0;

    public static final int attrIndex_R5 = 3;

    public static final int attrIndex_R6 = 26;

    public static final int attrIndex_R7 = 34;

    public static final int attrIndex_S = 12;

    public static final int attrIndex_S0 = 5;

    public static final int attrIndex_S1 = 6;

    /**
     * S3 is 7 while R3 above is 5, so no constant in the P3 to V3 stretch names position 6. X3, Y3
     * and Z3 then restart at 0, 1, 2. A neighbouring name does not imply a neighbouring position.
     */
    public static final int attrIndex_S3 = 7;

    public static final int attrIndex_S4 = 1;

    public static final int attrIndex_S5 = 4;

    public static final int attrIndex_S7 = 35;

    public static final int attrIndex_T = 13;

    public static final int attrIndex_T0 = 6;

    public static final int attrIndex_T1 = 7;

    public static final int attrIndex_T3 = 8;

    public static final int attrIndex_T4 = 2;

    public static final int attrIndex_T5 = 5;

    public static final int attrIndex_T6 = 0;

    public static final int attrIndex_T7 = 36;

    public static final int attrIndex_U = 14;

    public static final int attrIndex_U0 = 7;

    public static final int attrIndex_U1 = 8;

    public static final int attrIndex_U3 = 9;

    public static final int attrIndex_U5 = 6;

    public static final int attrIndex_U6 = 1;

    public static final int attrIndex_U7 = 37;

    public static final int attrIndex_V = 15;

    public static final int attrIndex_V0 = 8;

    public static final int attrIndex_V1 = 9;

    public static final int attrIndex_V3 = 10;

    public static final int attrIndex_V6 = 2;

    public static final int attrIndex_V7 = 38;

    public static final int attrIndex_W = 16;

    public static final int attrIndex_W0 = 9;

    public static final int attrIndex_W1 = 10;

    public static final int attrIndex_W4 = 0;

    public static final int attrIndex_W6 = 3;

    public static final int attrIndex_W7 = 39;

    public static final int attrIndex_X = 17;

    public static final int attrIndex_X0 = 10;

    public static final int attrIndex_X1 = 11;

    /**
     * Java identifiers are case-sensitive, so attrIndex_X3 (0) and attrIndex_x3 (10, further down)
     * are separate constants. Typing the wrong case still compiles and reads a different position
     * instead of failing.
     */
    public static final int attrIndex_X3 = 0;

    public static final int attrIndex_X4 = 1;

    public static final int attrIndex_X6 = 4;

    public static final int attrIndex_X7 = 40;

    public static final int attrIndex_Y = 18;

    public static final int attrIndex_Y0 = 11;

    public static final int attrIndex_Y1 = 12;

    public static final int attrIndex_Y3 = 1;

    public static final int attrIndex_Y4 = 2;

    public static final int attrIndex_Y5 = 0;

    public static final int attrIndex_Y6 = 5;

    public static final int attrIndex_Y7 = 41;

    public static final int attrIndex_Z = 19;

    public static final int attrIndex_Z0 = 12;

    public static final int attrIndex_Z1 = 13;

    public static final int attrIndex_Z3 = 2;

    public static final int attrIndex_Z4 = 3;

    public static final int attrIndex_Z5 = 1;

    public static final int attrIndex_Z6 = 6;

    public static final int attrIndex_Z7 = 42;

    /**
     * a0 through g0 run 20 to 26. b0 = 21 equals G0, and d0 = 23 equals H0, so matching numbers
     * appear under unrelated names.
     */
    public static final int attrIndex_a0 = 20;

    public static final int attrIndex_a1 = 13;

    public static final int attrIndex_a2 = 14;

    public static final int attrIndex_a4 = 3;

    public static final int attrIndex_a5 = 4;

    public static final int attrIndex_a6 = 2;

    public static final int attrIndex_a7 = 7;

    public static final int attrIndex_a8 = 43;

    public static final int attrIndex_b0 = 21;

    public static final int attrIndex_b1 = 14;

    public static final int attrIndex_b2 = 15;

    public static final int attrIndex_b4 = 4;

    public static final int attrIndex_b6 = 3;

    public static final int attrIndex_b7 = 8;

    public static final int attrIndex_b8 = 44;

    public static final int attrIndex_c0 = 22;

    public static final int attrIndex_c1 = 15;

    public static final int attrIndex_c2 = 16;

    public static final int attrIndex_c4 = 5;

    public static final int attrIndex_c6 = 4;

    public static final int attrIndex_c7 = 9;

    public static final int attrIndex_c8 = 45;

    public static final int attrIndex_d0 = 23;

    public static final int attrIndex_d1 = 16;

    public static final int attrIndex_d2 = 17;

    public static final int attrIndex_d4 = 6;

    public static final int attrIndex_d6 = 5;

    public static final int attrIndex_d7 = 10;

    public static final int attrIndex_d8 = 46;

    public static final int attrIndex_e0 = 24;

    public static final int attrIndex_e1 = 17;

    public static final int attrIndex_e2 = 18;

    public static final int attrIndex_e4 = 7;

    public static final int attrIndex_e6 = 6;

    public static final int attrIndex_e7 = 12;

    public static final int attrIndex_e8 = 47;

    public static final int attrIndex_f0 = 25;

    public static final int attrIndex_f1 = 18;

    public static final int attrIndex_f2 = 19;

    /**
     * The lowercase 3-suffix run f3 to l3 climbs 0 to 6, then n3 restarts at 0 and climbs through
     * z3 = 12.
     */
    public static final int attrIndex_f3 = 0;

    public static final int attrIndex_f4 = 8;

    public static final int attrIndex_f6 = 7;

    public static final int attrIndex_f7 = 14;

    public static final int attrIndex_f8 = 48;

    public static final int attrIndex_g0 = 26;

    public static final int attrIndex_g1 = 19;

    public static final int attrIndex_g2 = 20;

    public static final int attrIndex_g3 = 1;

    public static final int attrIndex_g4 = 9;

    public static final int attrIndex_g6 = 8;

    public static final int attrIndex_g8 = 49;

    public static final int attrIndex_h1 = 20;

    public static final int attrIndex_h2 = 21;

    public static final int attrIndex_h3 = 2;

    public static final int attrIndex_h6 = 9;

    public static final int attrIndex_h7 = 0;

    public static final int attrIndex_h8 = 50;

    public static final int attrIndex_i1 = 21;

    public static final int attrIndex_i2 = 22;

    public static final int attrIndex_i3 = 3;

    public static final int attrIndex_i4 = 0;

    public static final int attrIndex_i8 = 51;

    public static final int attrIndex_j1 = 22;

    public static final int attrIndex_j2 = 23;

    public static final int attrIndex_j3 = 4;

    public static final int attrIndex_j4 = 1;

    public static final int attrIndex_j7 = 0;

    public static final int attrIndex_j8 = 52;

    public static final int attrIndex_k1 = 23;

    public static final int attrIndex_k3 = 5;

    public static final int attrIndex_k4 = 2;

    public static final int attrIndex_k7 = 1;

    public static final int attrIndex_k8 = 53;

    /**
     * attrIndex_l, attrIndex_l0 and attrIndex_l2 are all 0, while attrIndex_l1 is 24. Each suffix
     * forms its own run, so sharing a leading letter says nothing about the value.
     */
    public static final int attrIndex_l = 0;

    public static final int attrIndex_l0 = 0;

    public static final int attrIndex_l1 = 24;

    public static final int attrIndex_l2 = 0;

    public static final int attrIndex_l3 = 6;

    public static final int attrIndex_l4 = 3;

    public static final int attrIndex_l7 = 2;

    public static final int attrIndex_l8 = 54;

    public static final int attrIndex_m = 1;

    public static final int attrIndex_m0 = 1;

    public static final int attrIndex_m1 = 25;

    public static final int attrIndex_m2 = 1;

    public static final int attrIndex_m4 = 4;

    public static final int attrIndex_m7 = 3;

    public static final int attrIndex_m8 = 55;

    public static final int attrIndex_n = 2;

    public static final int attrIndex_n0 = 2;

    public static final int attrIndex_n1 = 26;

    public static final int attrIndex_n3 = 0;

    public static final int attrIndex_n4 = 5;

    public static final int attrIndex_n7 = 4;

    public static final int attrIndex_n8 = 56;

    public static final int attrIndex_o = 3;

    public static final int attrIndex_o0 = 3;

    public static final int attrIndex_o1 = 27;

    public static final int attrIndex_o3 = 1;

    public static final int attrIndex_o4 = 6;

    public static final int attrIndex_o7 = 5;

    public static final int attrIndex_o8 = 57;

    public static final int attrIndex_p = 4;

    public static final int attrIndex_p0 = 4;

    public static final int attrIndex_p1 = 28;

    public static final int attrIndex_p3 = 2;

    public static final int attrIndex_p4 = 7;

    public static final int attrIndex_p7 = 6;

    public static final int attrIndex_p8 = 58;

    public static final int attrIndex_q = 5;

    public static final int attrIndex_q0 = 5;

    public static final int attrIndex_q1 = 29;

    public static final int attrIndex_q3 = 3;

    public static final int attrIndex_q4 = 11;

    public static final int attrIndex_q7 = 7;

    public static final int attrIndex_q8 = 59;

    public static final int attrIndex_r = 6;

    public static final int attrIndex_r0 = 6;

    public static final int attrIndex_r1 = 30;

    public static final int attrIndex_r3 = 4;

    public static final int attrIndex_r4 = 12;

    public static final int attrIndex_r6 = 0;

    public static final int attrIndex_r7 = 8;

    public static final int attrIndex_r8 = 60;

    public static final int attrIndex_s = 7;

    public static final int attrIndex_s0 = 7;

    public static final int attrIndex_s1 = 31;

    public static final int attrIndex_s3 = 5;

    public static final int attrIndex_s6 = 1;

    public static final int attrIndex_s7 = 9;

    public static final int attrIndex_s8 = 61;

    public static final int attrIndex_t = 8;

    public static final int attrIndex_t0 = 8;

    public static final int attrIndex_t1 = 32;

    public static final int attrIndex_t3 = 6;

    public static final int attrIndex_t4 = 0;

    public static final int attrIndex_t6 = 2;

    public static final int attrIndex_t7 = 10;

    /**
     * t8 is 64 while s8 above is 61, so positions 62 and 63 are skipped in this run. It then
     * climbs by one through the uppercase 8-suffix constants up to C8 = 73, the largest position
     * in the class, which needs an array of at least 74 elements, such as styleable_i7 (74) or
     * styleable_X2 (76).
     */
    public static final int attrIndex_t8 = 64;

    public static final int attrIndex_u0 = 9;

    public static final int attrIndex_u1 = 33;

    public static final int attrIndex_u3 = 7;

    public static final int attrIndex_u4 = 1;

    public static final int attrIndex_u5 = 0;

    public static final int attrIndex_u6 = 3;

    public static final int attrIndex_u7 = 11;

    public static final int attrIndex_u8 = 65;

    public static final int attrIndex_v0 = 10;

    public static final int attrIndex_v1 = 34;

    public static final int attrIndex_v3 = 8;

    public static final int attrIndex_v4 = 2;

    public static final int attrIndex_v6 = 4;

    public static final int attrIndex_v7 = 12;

    public static final int attrIndex_v8 = 66;

    /**
     * The lowercase single-letter run l through t covers 0 to 8, and w, x and y restart at 0, 1,
     * 2.
     */
    public static final int attrIndex_w = 0;

    public static final int attrIndex_w0 = 11;

    public static final int attrIndex_w1 = 35;

    public static final int attrIndex_w3 = 9;

    public static final int attrIndex_w4 = 3;

    public static final int attrIndex_w6 = 5;

    public static final int attrIndex_w7 = 13;

    public static final int attrIndex_w8 = 67;

    public static final int attrIndex_x = 1;

    public static final int attrIndex_x0 = 12;

    public static final int attrIndex_x1 = 36;

    public static final int attrIndex_x3 = 10;

    public static final int attrIndex_x4 = 4;

    public static final int attrIndex_x6 = 6;

    public static final int attrIndex_x7 = 14;

    public static final int attrIndex_x8 = 68;

    public static final int attrIndex_y = 2;

    public static final int attrIndex_y0 = 13;

    public static final int attrIndex_y1 = 37;

    public static final int attrIndex_y3 = 11;

    public static final int attrIndex_y4 = 6;

    public static final int attrIndex_y6 = 7;

    public static final int attrIndex_y7 = 15;

    public static final int attrIndex_y8 = 69;

    public static final int attrIndex_z0 = 14;

    /**
     * z1 is 39 while y1 just above is 37, so position 38 is skipped in this run. A1 = 40 and B1 =
     * 41 continue from here.
     */
    public static final int attrIndex_z1 = 39;

    public static final int attrIndex_z3 = 12;

    public static final int attrIndex_z4 = 7;

    public static final int attrIndex_z6 = 8;

    public static final int attrIndex_z7 = 16;

    /**
     * z8 = 70 is the last position constant. Reading with it needs an array of at least 71
     * elements, for example styleable_E or styleable_X2.
     */
    public static final int attrIndex_z8 = 70;

    /**
     * Each array below is built once, when the class is initialized, which happens on the first
     * access to any of these array fields. The final modifier fixes only the reference: elements
     * remain assignable, and every reader shares the same instance. styleable_a holds 29 values in
     * ascending order, so its valid positions are 0 through 28.
     */
    public static final int[] styleable_a = {2130968665, 2130968673, 2130968674, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130969037, 2130969066, 2130969067, 2130969116, 2130969284, 2130969293, 2130969312, 2130969313, 2130969318, 2130969375, 2130969407, 2130969595, 2130969759, 2130969831, 2130969852, 2130969853, 2130970158, 2130970162, 2130970314, 2130970331};

    /**
     * A single element, so only position 0 is valid, and any index of 1 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleable_b = {16842931};

    public static final int[] styleable_c = {16843071};

    /**
     * Empty: length is 0, so any indexed read throws, while a loop over it runs zero times.
     */
    public static final int[] styleable_d = {};

    /**
     * Six values, so positions run 0 to 5. The first two match styleable_a at positions 0 and 1,
     * but position 2 differs (2130968898 here, 2130968674 there). An index computed for one array
     * matches the other only at those two positions.
     */
    public static final int[] styleable_e = {2130968665, 2130968673, 2130968898, 2130969284, 2130970162, 2130970331};

    public static final int[] styleable_f = {2130969152, 2130969381};

    /**
     * Eight values in ascending order, with the single smaller value at position 0 ahead of the
     * larger ones.
     */
    public static final int[] styleable_g = {16842994, 2130968780, 2130968783, 2130969584, 2130969585, 2130969747, 2130970003, 2130970011};

    /**
     * Holds the same six values in the same order as styleable_k6, but as a separate array object.
     * The same positions read the same values from both, and writing into one leaves the other
     * unchanged.
     */
    public static final int[] styleable_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * 16843161 sits at position 1 here but at position 0 in styleable_j and styleable_l6. The same
     * value has a different index in each array that holds it.
     */
    public static final int[] styleable_i = {16842960, 16843161};

    public static final int[] styleable_j = {16843161, 16843849, 16843850, 16843851};

    /**
     * 2130969116 is at position 3 here, at position 12 in styleable_a and at position 0 in
     * styleable_x2. This is why an index constant is tied to one array and cannot be reused across
     * arrays that merely contain the same value.
     */
    public static final int[] styleable_k = {16842964, 16843919, 16844096, 2130969116, 2130969153, 2130969569, 2130969570, 2130969571, 2130970143};

    public static final int[] styleable_u = {2130970134, 2130970135, 2130970139, 2130970140};

    public static final int[] styleable_v = {2130969549, 2130969550, 2130969551};

    /**
     * Empty like styleable_d but a distinct object, so the two compare unequal with == even though
     * both have length 0.
     */
    public static final int[] styleable_z = {};

    public static final int[] styleable_A = {16843033, 2130970048, 2130970311, 2130970312};

    public static final int[] styleable_B = {16843074, 2130970305, 2130970306, 2130970307};

    public static final int[] styleable_C = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    /**
     * 22 values, positions 0 to 21, in ascending order. Its last four values also end
     * styleable_S6, but at different positions there because the two arrays have different
     * lengths.
     */
    public static final int[] styleable_D = {16842804, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130969090, 2130969091, 2130969093, 2130969095, 2130969097, 2130969098, 2130969099, 2130969101, 2130969120, 2130969207, 2130969247, 2130969256, 2130969466, 2130969574, 2130970212, 2130970268};

    /**
     * The longest array here, with more than a hundred values. Consecutive values do not map to
     * positions by simple arithmetic: position 2 holds 2130968580 and position 14 holds
     * 2130968592, but position 15 holds 2130968594 because 2130968593 is not in the list.
     */
    public static final int[] styleable_E = {16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968618, 2130968624, 2130968625, 2130968626, 2130968627, 2130968653, 2130968740, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968785, 2130968786, 2130968836, 2130968847, 2130968911, 2130968912, 2130968913, 2130968915, 2130968916, 2130968917, 2130968918, 2130968943, 2130968945, 2130968967, 2130968999, 2130969063, 2130969064, 2130969065, 2130969072, 2130969077, 2130969107, 2130969108, 2130969113, 2130969114, 2130969115, 2130969312, 2130969369, 2130969580, 2130969581, 2130969582, 2130969583, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969794, 2130969795, 2130969796, 2130969830, 2130969832, 2130969860, 2130969863, 2130969864, 2130969865, 2130969939, 2130969942, 2130969959, 2130969960, 2130970029, 2130970030, 2130970169, 2130970235, 2130970237, 2130970238, 2130970239, 2130970241, 2130970242, 2130970243, 2130970244, 2130970256, 2130970257, 2130970334, 2130970335, 2130970337, 2130970338, 2130970384, 2130970416, 2130970417, 2130970418, 2130970419, 2130970420, 2130970421, 2130970422, 2130970423, 2130970424, 2130970425};

    public static final int[] styleable_F = {2130968651, 2130968666, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130969314, 2130969315, 2130969465, 2130969659, 2130969664, 2130969767, 2130969769, 2130970381, 2130970382};

    public static final int[] styleable_h0 = {16843065, 2130969290, 2130969376, 2130969681, 2130969988, 2130969991, 2130970347, 2130970350, 2130970355};

    public static final int[] styleable_i0 = {2130968623, 2130968675, 2130969116, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969294, 2130969670, 2130969758, 2130969786, 2130969788, 2130969789, 2130969876};

    public static final int[] styleable_j0 = {16843072, 2130968974, 2130969401, 2130969971, 2130969979};

    /**
     * Its first five values equal the first five of styleable_P5, so positions 0 to 4 agree. At
     * position 5 this array has 2130968707 and styleable_P5 has 2130969001.
     */
    public static final int[] styleable_k0 = {16843039, 16843040, 16843840, 2130968675, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968712, 2130968713, 2130968714, 2130968715, 2130969266, 2130969603, 2130969604, 2130969605, 2130969786, 2130969788, 2130969789, 2130969793, 2130969971, 2130969979, 2130969987};

    public static final int[] styleable_I0 = {2130968631};

    public static final int[] styleable_J0 = {2130969859, 2130969986};

    public static final int[] styleable_K0 = {16843071, 16843072, 2130968805, 2130968806, 2130968807, 2130968809, 2130968810, 2130968811, 2130968990, 2130968991, 2130968993, 2130968994, 2130968996};

    public static final int[] styleable_M0 = {16843016, 2130968829, 2130968830, 2130968831};

    public static final int[] styleable_N0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968839, 2130968840, 2130968844, 2130968845, 2130968848, 2130968849, 2130968850, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968863, 2130968864, 2130968865, 2130968867, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130969139, 2130969291, 2130969319, 2130969323, 2130969893, 2130969971, 2130969979, 2130969999, 2130970258, 2130970274};

    public static final int[] styleable_C1 = {2130968838, 2130968859, 2130968860, 2130968861, 2130969961, 2130970012, 2130970013};

    public static final int[] styleable_D1 = {2130969377, 2130969379, 2130969380};

    public static final int[] styleable_E1 = {2130968887, 2130968890};

    public static final int[] styleable_H1 = {2130968888, 2130969637, 2130969962};

    public static final int[] styleable_L1 = {2130968902, 2130968903, 2130968904, 2130968997, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969170, 2130969258, 2130969663, 2130969930, 2130969932, 2130970144, 2130970314, 2130970316, 2130970318, 2130970326, 2130970330, 2130970333};

    public static final int[] styleable_k2 = {2130969479, 2130969480};

    public static final int[] styleable_n2 = {16843173, 16843551, 16844359, 2130968632, 2130969461};

    public static final int[] styleable_o2 = {16843015, 2130968777, 2130968787, 2130968788};

    /**
     * Long and largely overlapping with styleable_q2 and styleable_s2. 16843039 is at position 9
     * here and in styleable_s2 but at position 14 in styleable_q2, because styleable_q2 holds
     * extra values before it.
     */
    public static final int[] styleable_p2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968640, 2130968701, 2130968702, 2130968703, 2130968828, 2130968979, 2130968980, 2130969088, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969276, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969528, 2130969529, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969542, 2130969555, 2130969736, 2130969737, 2130969802, 2130969811, 2130969823, 2130969854, 2130969855, 2130969856, 2130970358, 2130970360, 2130970362, 2130970389};

    public static final int[] styleable_q2 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968701, 2130968702, 2130968703, 2130968828, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968976, 2130968979, 2130968980, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969276, 2130969470, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969528, 2130969529, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969542, 2130969547, 2130969555};

    public static final int[] styleable_r2 = {2130968982, 2130969818};

    /**
     * Positions 0 to 12 match styleable_p2. At position 13 this array has 16843189 where
     * styleable_p2 has 16843551, so every later position is shifted relative to it.
     */
    public static final int[] styleable_s2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968640, 2130968701, 2130968702, 2130968703, 2130968828, 2130968975, 2130968979, 2130968980, 2130969057, 2130969088, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969276, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969523, 2130969524, 2130969525, 2130969526, 2130969528, 2130969529, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969542, 2130969555, 2130969736, 2130969737, 2130969802, 2130969811, 2130969823, 2130969856, 2130970360, 2130970362};

    public static final int[] styleable_t2 = {2130969438, 2130970142};

    public static final int[] styleable_u2 = {16842931, 2130969474, 2130969475, 2130969478, 2130969527, 2130969540, 2130969541};

    public static final int[] styleable_v2 = {2130968650, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969038, 2130969039, 2130969040, 2130969672};

    public static final int[] styleable_w2 = {2130968648, 2130968649, 2130968700, 2130968910, 2130969096, 2130969265, 2130970028, 2130970289};

    public static final int[] styleable_x2 = {2130969116};

    public static final int[] styleable_y2 = {2130968901, 2130969116, 2130969163, 2130969164, 2130969291, 2130969999, 2130970004};

    public static final int[] styleable_z2 = {2130968704, 2130968705};

    public static final int[] styleable_C2 = {16842766, 2130968675, 2130968676, 2130968722, 2130969116, 2130969139, 2130969178, 2130969179, 2130969291, 2130969316, 2130969661, 2130969842, 2130969893, 2130969971, 2130969979, 2130969999, 2130970376};

    public static final int[] styleable_D2 = {2130968704};

    public static final int[] styleable_F2 = {2130969418, 2130969577};

    public static final int[] styleable_G2 = {2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254};

    public static final int[] styleable_H2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969246, 2130969255, 2130969256, 2130969257, 2130970367};

    public static final int[] styleable_I2 = {16843017, 16843264, 2130969261};

    /**
     * 16842961 is at position 2 here but at position 1 in styleable_N2. Reading styleable_N2 with
     * index 2 throws, since it has only two elements. Reading this array with index 1 returns
     * 16842960 with no error.
     */
    public static final int[] styleable_M2 = {16842755, 16842960, 16842961};

    public static final int[] styleable_N2 = {16842755, 16842961};

    public static final int[] styleable_O2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] styleable_P2 = {16843173, 16844052};

    public static final int[] styleable_Q2 = {2130968634, 2130968718, 2130968758, 2130968998, 2130969026, 2130969370, 2130969371, 2130969372, 2130969373, 2130969783, 2130969910, 2130969916, 2130969927, 2130970402};

    public static final int[] styleable_R2 = {2130969603, 2130969604, 2130969605, 2130969786, 2130969788, 2130969789, 2130969791, 2130969793};

    /**
     * 19 values. Position 0 matches styleable_T2, but styleable_T2 lacks 16843552 and 16843553, so
     * position 1 holds 16843552 here and 16843554 there.
     */
    public static final int[] styleable_S2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969030, 2130969262, 2130969736, 2130969738, 2130970358, 2130970360, 2130970362};

    /**
     * 21 values. Positions 0 to 15 match styleable_V2, but from position 16 on this array holds
     * 2130970404 through 2130970408, while styleable_V2 holds 2130970403 through 2130970407. The
     * same index past 15 gives values that differ by one.
     */
    public static final int[] styleable_T2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969030, 2130969262, 2130969736, 2130969738, 2130970360, 2130970362, 2130970404, 2130970405, 2130970406, 2130970407, 2130970408};

    public static final int[] styleable_U2 = {2130969030, 2130969088, 2130969262, 2130969436, 2130969738, 2130969802, 2130969804, 2130969805, 2130969806, 2130969807, 2130970014, 2130970360};

    /**
     * Same length as styleable_T2 (21). Position 16 is 2130970403 here, and 2130970404 appears one
     * position later than in styleable_T2.
     */
    public static final int[] styleable_V2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969030, 2130969262, 2130969736, 2130969738, 2130970360, 2130970362, 2130970403, 2130970404, 2130970405, 2130970406, 2130970407};

    public static final int[] styleable_W2 = {2130969262, 2130969738, 2130969739, 2130969740, 2130969770, 2130969772, 2130969773, 2130970364, 2130970365, 2130970366, 2130970386, 2130970387, 2130970388};

    public static final int[] styleable_X2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968701, 2130968702, 2130968703, 2130968828, 2130968979, 2130968980, 2130969276, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969528, 2130969529, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969542, 2130969555, 2130969660, 2130969666, 2130969680, 2130969685};

    public static final int[] styleable_Y2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969067, 2130969075, 2130969668, 2130969995};

    public static final int[] styleable_Z2 = {16842931, 16842996, 16842997, 16843137};

    public static final int[] styleable_a3 = {2130969374, 2130969378};

    public static final int[] styleable_b3 = {16843436, 16843437};

    public static final int[] styleable_c3 = {2130968668, 2130968669, 2130968670, 2130968671, 2130968675};

    public static final int[] styleable_d3 = {2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614};

    public static final int[] styleable_e3 = {16843296, 16843916, 2130969106, 2130970007, 2130970008, 2130970009, 2130970010};

    /**
     * Holds 2130969007, the value that styleable_D5 skips in its otherwise consecutive run.
     */
    public static final int[] styleable_m3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968675, 2130968676, 2130969007, 2130969116, 2130969318, 2130969320, 2130969321, 2130969322, 2130969324, 2130969325, 2130969893, 2130969971, 2130969979, 2130970149, 2130970151, 2130970332};

    public static final int[] styleable_H3 = {16842766, 2130968837, 2130969961, 2130970013};

    public static final int[] styleable_M3 = {16843277, 2130968675, 2130969044, 2130969045, 2130969046, 2130969047, 2130969765, 2130969862, 2130970430, 2130970431, 2130970432};

    public static final int[] styleable_W3 = {16843191, 16843192, 16843193, 16843194, 2130969399, 2130969411, 2130969412, 2130969419, 2130969420, 2130969425};

    public static final int[] styleable_h4 = {16843237, 2130968808, 2130968839, 2130968841, 2130968842, 2130968843, 2130968844, 2130969893, 2130969971, 2130969979, 2130970136, 2130970149, 2130970151};

    public static final int[] styleable_s4 = {16843015, 2130968777, 2130968779, 2130968781, 2130968782, 2130968787, 2130968827, 2130968846, 2130969141, 2130969148, 2130970378};

    public static final int[] styleable_D4 = {2130970137, 2130970138};

    public static final int[] styleable_E4 = {2130969068, 2130969073, 2130969074, 2130969076, 2130969467};

    public static final int[] styleable_F4 = {2130968787, 2130970378};

    public static final int[] styleable_I4 = {2130969971, 2130969979};

    public static final int[] styleable_L4 = {2130970292, 2130970293, 2130970294, 2130970295, 2130970351, 2130970352, 2130970353};

    /**
     * Differs from styleable_Q4 only at position 0 (16843958 here, 16842804 there); positions 1
     * and 2 hold the same values in both.
     */
    public static final int[] styleable_M4 = {16843958, 16844159, 2130969574};

    public static final int[] styleable_Q4 = {16842804, 16844159, 2130969574};

    public static final int[] styleable_U4 = {2130968675, 2130968889, 2130969437};

    public static final int[] styleable_V4 = {2130969596, 2130969598, 2130969758, 2130970159, 2130970315};

    public static final int[] styleable_b5 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    /**
     * 16842766 is at position 1 here because 16842754 comes first, while styleable_b5 holds
     * 16842766 at position 0.
     */
    public static final int[] styleable_c5 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968633, 2130968983, 2130969324, 2130969325, 2130969768, 2130969989, 2130970340};

    public static final int[] styleable_d5 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969836, 2130970152};

    public static final int[] styleable_e5 = {2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695};

    public static final int[] styleable_f5 = {2130968637, 2130968640, 2130969088, 2130969735, 2130969737, 2130969802, 2130969854, 2130969855, 2130969856, 2130970360};

    public static final int[] styleable_g5 = {2130969771, 2130969774};

    public static final int[] styleable_h5 = {2130968645, 2130969027, 2130969470, 2130969696, 2130969736, 2130970000};

    public static final int[] styleable_i5 = {2130969048, 2130969471};

    public static final int[] styleable_j5 = {2130970208, 2130970209, 2130970210};

    public static final int[] styleable_k5 = {16843093, 16843097, 16843173, 2130969602, 2130969971};

    public static final int[] styleable_l5 = {2130968616, 2130968675, 2130969116, 2130969397, 2130969398, 2130969403, 2130969404, 2130969408, 2130969409, 2130969410, 2130969422, 2130969423, 2130969424, 2130969425, 2130969464, 2130969669};

    public static final int[] styleable_m5 = {2130969283, 2130969406, 2130969671, 2130969786, 2130969791, 2130969793, 2130969971, 2130969979};

    public static final int[] styleable_n5 = {16842931, 16842964, 16842973, 16843039, 2130968742, 2130969073, 2130969074, 2130969104, 2130969116, 2130969283, 2130969398, 2130969400, 2130969402, 2130969403, 2130969404, 2130969405, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969421, 2130969423, 2130969425, 2130969426, 2130969669, 2130969971, 2130969979, 2130970153, 2130970154, 2130970155, 2130970156, 2130970341};

    public static final int[] styleable_o5 = {2130968885, 2130970206};

    public static final int[] styleable_p5 = {2130968652, 2130969085, 2130969086, 2130969087, 2130969572, 2130969656, 2130969665, 2130969741, 2130969763, 2130969776, 2130969909, 2130970042, 2130970043, 2130970044, 2130970045, 2130970046, 2130970343, 2130970344, 2130970345};

    public static final int[] styleable_q5 = {16843126, 16843465, 2130969782};

    public static final int[] styleable_r5 = {2130970133};

    public static final int[] styleable_s5 = {16842972, 16843551, 2130969515, 2130969736, 2130970389};

    public static final int[] styleable_t5 = {2130969637};

    public static final int[] styleable_v5 = {2130969682, 2130970379};

    public static final int[] styleable_w5 = {2130969785, 2130969792};

    public static final int[] styleable_x5 = {16842948, 16842987, 16842993, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969472, 2130969880, 2130970027, 2130970122};

    public static final int[] styleable_y5 = {2130969387};

    public static final int[] styleable_z5 = {2130968711};

    public static final int[] styleable_B5 = {16842804, 16843087, 16843088, 2130968675, 2130969049, 2130969052, 2130969116, 2130969259, 2130969292, 2130969758, 2130970149, 2130970151, 2130970313};

    public static final int[] styleable_C5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968638, 2130968639, 2130968655, 2130968663, 2130968675, 2130968891, 2130968973, 2130969051, 2130969268, 2130969283, 2130969292, 2130969363, 2130969469, 2130969857, 2130969858, 2130969936, 2130969937, 2130969938, 2130970157, 2130970166, 2130970377, 2130970390};

    /**
     * Ten values from 2130969002 to 2130969012 with 2130969007 absent. Positions 0 to 4 hold
     * 2130969002 to 2130969006, and from position 5 each value is 2130969003 plus the position.
     */
    public static final int[] styleable_D5 = {2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012};

    public static final int[] styleable_O5 = {2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130969971, 2130969979, 2130970149, 2130970151};

    public static final int[] styleable_P5 = {16843039, 16843040, 16843840, 2130968675, 2130968706, 2130969001, 2130969971, 2130969979};

    public static final int[] styleable_V5 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969277, 2130969278, 2130969462, 2130969463, 2130969684, 2130970290, 2130970291, 2130970296, 2130970297, 2130970298, 2130970302, 2130970303, 2130970304, 2130970308, 2130970309, 2130970310, 2130970347, 2130970348, 2130970349, 2130970354};

    public static final int[] styleable_W5 = {2130970021, 2130970022, 2130970023};

    public static final int[] styleable_X5 = {16843039, 2130968614, 2130968641, 2130968672, 2130968675, 2130968676, 2130969116, 2130969657, 2130969971, 2130969979};

    public static final int[] styleable_i6 = {16842930, 16843126, 16843131, 16843362, 2130969831};

    public static final int[] styleable_j6 = {16842960, 2130968981};

    /**
     * Arrays.equals with styleable_h returns true, but == returns false, since each initializer
     * creates its own array.
     */
    public static final int[] styleable_k6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int[] styleable_l6 = {16843161};

    public static final int[] styleable_m6 = {2130969053};

    public static final int[] styleable_n6 = {16843044, 16843045, 16843074, 2130970001, 2130970035, 2130970167, 2130970168, 2130970170, 2130970299, 2130970300, 2130970301, 2130970346, 2130970356, 2130970357};

    /**
     * Its one value is also the last element of styleable_F4 (position 1) and of styleable_s4
     * (position 10).
     */
    public static final int[] styleable_o6 = {2130970378};

    public static final int[] styleable_p6 = {16842754, 16842994, 16843087};

    /**
     * 27 values from 2130970171 to 2130970199, with 2130970193 and 2130970196 absent. Positions 0
     * to 21 hold 2130970171 to 2130970192, position 22 holds 2130970194, and positions 24 to 26
     * hold 2130970197 to 2130970199.
     */
    public static final int[] styleable_q6 = {2130970171, 2130970172, 2130970173, 2130970174, 2130970175, 2130970176, 2130970177, 2130970178, 2130970179, 2130970180, 2130970181, 2130970182, 2130970183, 2130970184, 2130970185, 2130970186, 2130970187, 2130970188, 2130970189, 2130970190, 2130970191, 2130970192, 2130970194, 2130970195, 2130970197, 2130970198, 2130970199};

    /**
     * 16 values, positions 0 to 15. The last four equal the last four of styleable_D, which sit
     * there at positions 18 to 21.
     */
    public static final int[] styleable_S6 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969247, 2130969256, 2130970212, 2130970268};

    public static final int[] styleable_g7 = {2130970263};

    public static final int[] styleable_i7 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969028, 2130969029, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969149, 2130969150, 2130969154, 2130969286, 2130969287, 2130969288, 2130969289, 2130969297, 2130969298, 2130969299, 2130969300, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969815, 2130969816, 2130969817, 2130969833, 2130969834, 2130969835, 2130969971, 2130969979, 2130970126, 2130970127, 2130970128, 2130970129, 2130970130, 2130970131, 2130970132, 2130970163, 2130970164, 2130970165};

    public static final int[] styleable_D8 = {16842804, 2130969137, 2130969138};

    /**
     * Positions 5 to 10 hold 2130968984 to 2130968989, the same six values that styleable_a holds
     * at positions 3 to 8.
     */
    public static final int[] styleable_H8 = {16842927, 16843072, 2130968778, 2130968899, 2130968900, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130969595, 2130969597, 2130969658, 2130969669, 2130969756, 2130969757, 2130969831, 2130970158, 2130970160, 2130970161, 2130970314, 2130970320, 2130970321, 2130970322, 2130970323, 2130970324, 2130970325, 2130970328, 2130970329};

    public static final int[] styleable_I8 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968675};

    public static final int[] styleable_J8 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970358};

    public static final int[] styleable_K8 = {16842960, 2130968661, 2130968977, 2130968978, 2130969109, 2130969471, 2130969733, 2130969802, 2130970123, 2130970359, 2130970361};

    public static final int[] styleable_L8 = {2130968981, 2130969871, 2130969872, 2130969873, 2130969874};

    public static final int[] styleable_M8 = {16842752, 16842970, 2130969787, 2130969790, 2130970288};

    public static final int[] styleable_N8 = {16842964, 2130968675, 2130968676};

    /**
     * Its one value, 16842948, is also at position 0 in styleable_p2, styleable_q2, styleable_s2,
     * styleable_X2 and styleable_x5.
     */
    public static final int[] styleable_O8 = {16842948};

    /**
     * Three values, positions 0 to 2. 16842960 is at position 0 here, position 1 in styleable_p2
     * and styleable_M2, and position 0 in styleable_i.
     */
    public static final int[] styleable_P8 = {16842960, 16842994, 16842995};

}
