/*
 * Holds fixed integer tables and nothing else: arrays of attribute identifiers, and int constants
 * that give positions inside some of those arrays. There is no method and no mutable field other
 * than the array elements themselves. A caller takes an array such as ATTR_SET_26 and reads one
 * slot with its matching constant, as in ATTR_SET_26[ATTR_SET_26_INDEX_18]. Each constant is only
 * meaningful with its own array, because its number is a position in that array's element order.
 * The constants equal the number after INDEX_ in their names. They are declared interleaved across
 * sets rather than grouped by set.
 */
package app.resources;

/**
 * Styleable attribute sets and the positions of their attributes.
 * Each ATTR_SET_n_INDEX_i constant is the position i of an attribute within ATTR_SET_n.
 */
public final class ResourceIds {

    // Positions of attributes within the sets below
    public static final int ATTR_SET_26_INDEX_18 = 18;
    /**
     * Set 68 has 21 entries. Its constants name positions 0 to 16 plus 19 and 20, so
     * ATTR_SET_68[ATTR_SET_68_INDEX_11] reads 2130969075. These are compile-time constants, so
     * Java copies their values into any class that uses them. Changing a number here takes effect
     * in a caller only after that caller is compiled again.
     */
    public static final int ATTR_SET_68_INDEX_11 = 11;
    /**
     * Set 79 has three entries, and all three positions are named (0, 1 and 2). Position 0 reads
     * 2130969329.
     */
    public static final int ATTR_SET_79_INDEX_0 = 0;
    /**
     * Set 104 has ten entries, and positions 0 to 9 are all named. The array has no 2130968887, so
     * position 5 reads 2130968888 rather than the next number after position 4's 2130968886.
     */
    public static final int ATTR_SET_104_INDEX_0 = 0;
    /**
     * Set 117 has 26 entries, and positions 0 to 25 are all named. Its values run without gaps
     * from 2130969518 at position 0 to 2130969540 at position 22. So position 18 reads 2130969518
     * + 18 = 2130969536. Position 23 reads 2130969542 because 2130969541 is absent.
     */
    public static final int ATTR_SET_117_INDEX_18 = 18;
    /**
     * Set 120 has 65 entries, at positions 0 to 64. Constants exist for 0 to 54 and 57 to 64 but
     * not for 55 and 56, which hold 2130969438 and 2130969441. Counting rows of the array (10,
     * then 9 at a time), position 27 reads 2130968972.
     */
    public static final int ATTR_SET_120_INDEX_27 = 27;
    public static final int ATTR_SET_26_INDEX_19 = 19;
    public static final int ATTR_SET_68_INDEX_12 = 12;
    public static final int ATTR_SET_79_INDEX_1 = 1;
    public static final int ATTR_SET_104_INDEX_1 = 1;
    public static final int ATTR_SET_117_INDEX_19 = 19;
    public static final int ATTR_SET_120_INDEX_28 = 28;
    public static final int ATTR_SET_26_INDEX_20 = 20;
    /**
     * Set 43 has six entries. Constants name positions 0, 2, 3, 4 and 5, but there is none for
     * position 1, which holds 2130968962. So ATTR_SET_43_INDEX_2 reads 2130968993.
     */
    public static final int ATTR_SET_43_INDEX_0 = 0;
    public static final int ATTR_SET_68_INDEX_13 = 13;
    public static final int ATTR_SET_79_INDEX_2 = 2;
    public static final int ATTR_SET_104_INDEX_2 = 2;
    public static final int ATTR_SET_117_INDEX_20 = 20;
    public static final int ATTR_SET_120_INDEX_29 = 29;
    /**
     * Set 19 has seven entries, and positions 0 to 6 are all named. Position 0 reads 2130968656
     * and position 6 reads 2130969665.
     */
    public static final int ATTR_SET_19_INDEX_0 = 0;
    public static final int ATTR_SET_26_INDEX_21 = 21;
    public static final int ATTR_SET_43_INDEX_2 = 2;
    public static final int ATTR_SET_68_INDEX_14 = 14;
    public static final int ATTR_SET_104_INDEX_3 = 3;
    public static final int ATTR_SET_117_INDEX_21 = 21;
    public static final int ATTR_SET_120_INDEX_30 = 30;
    public static final int ATTR_SET_19_INDEX_1 = 1;
    public static final int ATTR_SET_26_INDEX_22 = 22;
    public static final int ATTR_SET_43_INDEX_3 = 3;
    public static final int ATTR_SET_68_INDEX_15 = 15;
    public static final int ATTR_SET_104_INDEX_4 = 4;
    public static final int ATTR_SET_117_INDEX_22 = 22;
    public static final int ATTR_SET_120_INDEX_31 = 31;
    public static final int ATTR_SET_19_INDEX_2 = 2;
    public static final int ATTR_SET_26_INDEX_23 = 23;
    public static final int ATTR_SET_43_INDEX_4 = 4;
    public static final int ATTR_SET_68_INDEX_16 = 16;
    public static final int ATTR_SET_104_INDEX_5 = 5;
    public static final int ATTR_SET_117_INDEX_23 = 23;
    public static final int ATTR_SET_120_INDEX_32 = 32;
    public static final int ATTR_SET_19_INDEX_3 = 3;
    public static final int ATTR_SET_26_INDEX_24 = 24;
    public static final int ATTR_SET_43_INDEX_5 = 5;
    /**
     * Set 68's named positions jump from 16 to 19 here. Positions 17 and 18 hold 2130969438 and
     * 2130969441 and have no constant. Position 19 reads 2130969500.
     */
    public static final int ATTR_SET_68_INDEX_19 = 19;
    public static final int ATTR_SET_104_INDEX_6 = 6;
    public static final int ATTR_SET_117_INDEX_24 = 24;
    public static final int ATTR_SET_120_INDEX_33 = 33;
    public static final int ATTR_SET_19_INDEX_4 = 4;
    public static final int ATTR_SET_26_INDEX_25 = 25;
    public static final int ATTR_SET_68_INDEX_20 = 20;
    public static final int ATTR_SET_104_INDEX_7 = 7;
    public static final int ATTR_SET_117_INDEX_25 = 25;
    public static final int ATTR_SET_120_INDEX_34 = 34;
    public static final int ATTR_SET_19_INDEX_5 = 5;
    public static final int ATTR_SET_26_INDEX_26 = 26;
    /**
     * Set 44 has two entries, 2130968676 and 2130968677, and both positions are named.
     */
    public static final int ATTR_SET_44_INDEX_0 = 0;
    public static final int ATTR_SET_104_INDEX_8 = 8;
    public static final int ATTR_SET_120_INDEX_35 = 35;
    public static final int ATTR_SET_19_INDEX_6 = 6;
    public static final int ATTR_SET_26_INDEX_27 = 27;
    public static final int ATTR_SET_44_INDEX_1 = 1;
    /**
     * Set 69 has three entries, all named. Two of its values also appear in set 27 at other
     * positions: 2130969435 is ATTR_SET_69[1] but ATTR_SET_27[4]. A constant from one set
     * therefore cannot stand in for the same value's position in another.
     */
    public static final int ATTR_SET_69_INDEX_0 = 0;
    public static final int ATTR_SET_104_INDEX_9 = 9;
    /**
     * Set 118 has 16 entries. Constants name positions 0 to 10, 12 and 14. Positions 11, 13 and 15
     * (16844165, 2130969043 and 2130969583) have none.
     */
    public static final int ATTR_SET_118_INDEX_0 = 0;
    public static final int ATTR_SET_120_INDEX_36 = 36;
    public static final int ATTR_SET_26_INDEX_28 = 28;
    public static final int ATTR_SET_69_INDEX_1 = 1;
    public static final int ATTR_SET_118_INDEX_1 = 1;
    public static final int ATTR_SET_120_INDEX_37 = 37;
    public static final int ATTR_SET_26_INDEX_29 = 29;
    public static final int ATTR_SET_69_INDEX_2 = 2;
    public static final int ATTR_SET_118_INDEX_2 = 2;
    public static final int ATTR_SET_120_INDEX_38 = 38;
    public static final int ATTR_SET_26_INDEX_30 = 30;
    /**
     * Set 46 holds one entry, 2130968676, which is also ATTR_SET_44[0]. Its only valid position is
     * 0.
     */
    public static final int ATTR_SET_46_INDEX_0 = 0;
    public static final int ATTR_SET_118_INDEX_3 = 3;
    public static final int ATTR_SET_120_INDEX_39 = 39;
    public static final int ATTR_SET_26_INDEX_31 = 31;
    /**
     * Set 70 has ten entries. Position 0 (16843277) and position 5 (2130969335) have no constant.
     * Position 1 reads 2130968916.
     */
    public static final int ATTR_SET_70_INDEX_1 = 1;
    public static final int ATTR_SET_118_INDEX_4 = 4;
    public static final int ATTR_SET_120_INDEX_40 = 40;
    /**
     * Set 23 has 18 entries. Positions 0 to 16 are named, while position 17, holding 2130969441,
     * is not. Position 16 reads 2130969438.
     */
    public static final int ATTR_SET_23_INDEX_0 = 0;
    public static final int ATTR_SET_26_INDEX_32 = 32;
    /**
     * Set 47 has two entries, 2130969119 and 2130969223, and both are named.
     */
    public static final int ATTR_SET_47_INDEX_0 = 0;
    public static final int ATTR_SET_70_INDEX_2 = 2;
    /**
     * Set 108 has eight entries, and positions 0 to 7 are all named. Position 0 reads 16843039 and
     * position 7 reads 2130969271.
     */
    public static final int ATTR_SET_108_INDEX_0 = 0;
    public static final int ATTR_SET_118_INDEX_5 = 5;
    public static final int ATTR_SET_120_INDEX_41 = 41;
    public static final int ATTR_SET_23_INDEX_1 = 1;
    public static final int ATTR_SET_26_INDEX_33 = 33;
    public static final int ATTR_SET_47_INDEX_1 = 1;
    public static final int ATTR_SET_70_INDEX_3 = 3;
    /**
     * Set 91 has 23 entries. Positions 0 to 20 are named, and the last two, 2130969438 and
     * 2130969441 at 21 and 22, are not. Position 0 reads 16842964.
     */
    public static final int ATTR_SET_91_INDEX_0 = 0;
    public static final int ATTR_SET_108_INDEX_1 = 1;
    public static final int ATTR_SET_118_INDEX_6 = 6;
    public static final int ATTR_SET_120_INDEX_42 = 42;
    public static final int ATTR_SET_23_INDEX_2 = 2;
    public static final int ATTR_SET_26_INDEX_34 = 34;
    public static final int ATTR_SET_70_INDEX_4 = 4;
    public static final int ATTR_SET_91_INDEX_1 = 1;
    public static final int ATTR_SET_108_INDEX_2 = 2;
    public static final int ATTR_SET_118_INDEX_7 = 7;
    public static final int ATTR_SET_120_INDEX_43 = 43;
    public static final int ATTR_SET_23_INDEX_3 = 3;
    public static final int ATTR_SET_26_INDEX_35 = 35;
    /**
     * Set 70's named positions skip 5, so this constant follows INDEX_4 and reads 2130969397.
     */
    public static final int ATTR_SET_70_INDEX_6 = 6;
    public static final int ATTR_SET_91_INDEX_2 = 2;
    public static final int ATTR_SET_108_INDEX_3 = 3;
    public static final int ATTR_SET_118_INDEX_8 = 8;
    public static final int ATTR_SET_120_INDEX_44 = 44;
    public static final int ATTR_SET_23_INDEX_4 = 4;
    public static final int ATTR_SET_26_INDEX_36 = 36;
    public static final int ATTR_SET_70_INDEX_7 = 7;
    public static final int ATTR_SET_91_INDEX_3 = 3;
    public static final int ATTR_SET_108_INDEX_4 = 4;
    public static final int ATTR_SET_118_INDEX_9 = 9;
    public static final int ATTR_SET_120_INDEX_45 = 45;
    public static final int ATTR_SET_23_INDEX_5 = 5;
    public static final int ATTR_SET_26_INDEX_37 = 37;
    /**
     * Set 50 has three entries, 16843017, 16843264 and 2130969046, and all three positions are
     * named.
     */
    public static final int ATTR_SET_50_INDEX_0 = 0;
    public static final int ATTR_SET_70_INDEX_8 = 8;
    public static final int ATTR_SET_91_INDEX_4 = 4;
    public static final int ATTR_SET_108_INDEX_5 = 5;
    public static final int ATTR_SET_118_INDEX_10 = 10;
    public static final int ATTR_SET_120_INDEX_46 = 46;
    public static final int ATTR_SET_23_INDEX_6 = 6;
    /**
     * Set 26's named positions skip 38, which holds 2130969441, so this constant follows INDEX_37.
     * Position 39 reads 2130969451.
     */
    public static final int ATTR_SET_26_INDEX_39 = 39;
    public static final int ATTR_SET_50_INDEX_1 = 1;
    public static final int ATTR_SET_70_INDEX_9 = 9;
    public static final int ATTR_SET_91_INDEX_5 = 5;
    public static final int ATTR_SET_108_INDEX_6 = 6;
    /**
     * Set 118's position 11 (16844165) has no constant. So this name for 12 directly follows
     * INDEX_10, and it reads 2130969034.
     */
    public static final int ATTR_SET_118_INDEX_12 = 12;
    public static final int ATTR_SET_120_INDEX_47 = 47;
    public static final int ATTR_SET_23_INDEX_7 = 7;
    public static final int ATTR_SET_26_INDEX_40 = 40;
    public static final int ATTR_SET_50_INDEX_2 = 2;
    public static final int ATTR_SET_91_INDEX_6 = 6;
    public static final int ATTR_SET_108_INDEX_7 = 7;
    /**
     * Set 118's position 14 reads 2130969549. Its neighbours at 13 and 15 are unnamed.
     */
    public static final int ATTR_SET_118_INDEX_14 = 14;
    public static final int ATTR_SET_120_INDEX_48 = 48;
    public static final int ATTR_SET_23_INDEX_8 = 8;
    public static final int ATTR_SET_26_INDEX_41 = 41;
    /**
     * Set 71 has ten entries, all named. Its first four values, 16843191 to 16843194, are also set
     * 68's positions 1 to 4. So 16843192 is ATTR_SET_71_INDEX_1 but ATTR_SET_68_INDEX_2.
     */
    public static final int ATTR_SET_71_INDEX_0 = 0;
    public static final int ATTR_SET_91_INDEX_7 = 7;
    public static final int ATTR_SET_120_INDEX_49 = 49;
    public static final int ATTR_SET_23_INDEX_9 = 9;
    public static final int ATTR_SET_71_INDEX_1 = 1;
    public static final int ATTR_SET_91_INDEX_8 = 8;
    /**
     * Set 119 holds one entry, 2130969581, at position 0.
     */
    public static final int ATTR_SET_119_INDEX_0 = 0;
    public static final int ATTR_SET_120_INDEX_50 = 50;
    public static final int ATTR_SET_23_INDEX_10 = 10;
    /**
     * Set 27 has seven entries, and positions 0 to 6 are all named. Position 0 reads 2130968776.
     */
    public static final int ATTR_SET_27_INDEX_0 = 0;
    public static final int ATTR_SET_71_INDEX_2 = 2;
    public static final int ATTR_SET_91_INDEX_9 = 9;
    public static final int ATTR_SET_120_INDEX_51 = 51;
    public static final int ATTR_SET_23_INDEX_11 = 11;
    public static final int ATTR_SET_27_INDEX_1 = 1;
    public static final int ATTR_SET_71_INDEX_3 = 3;
    public static final int ATTR_SET_91_INDEX_10 = 10;
    /**
     * Position 0 of set 120 reads 16842766. It is the first of five values in that array below
     * 2130968696.
     */
    public static final int ATTR_SET_120_INDEX_0 = 0;
    public static final int ATTR_SET_120_INDEX_52 = 52;
    public static final int ATTR_SET_23_INDEX_12 = 12;
    public static final int ATTR_SET_27_INDEX_2 = 2;
    public static final int ATTR_SET_71_INDEX_4 = 4;
    public static final int ATTR_SET_91_INDEX_11 = 11;
    public static final int ATTR_SET_120_INDEX_1 = 1;
    public static final int ATTR_SET_120_INDEX_53 = 53;
    public static final int ATTR_SET_23_INDEX_13 = 13;
    public static final int ATTR_SET_27_INDEX_3 = 3;
    public static final int ATTR_SET_71_INDEX_5 = 5;
    public static final int ATTR_SET_91_INDEX_12 = 12;
    public static final int ATTR_SET_120_INDEX_2 = 2;
    public static final int ATTR_SET_120_INDEX_54 = 54;
    public static final int ATTR_SET_23_INDEX_14 = 14;
    public static final int ATTR_SET_27_INDEX_4 = 4;
    public static final int ATTR_SET_71_INDEX_6 = 6;
    public static final int ATTR_SET_91_INDEX_13 = 13;
    public static final int ATTR_SET_120_INDEX_3 = 3;
    /**
     * Set 120's named positions jump from 54 to 57 here, past the unnamed 55 and 56. Position 57
     * reads 2130969486.
     */
    public static final int ATTR_SET_120_INDEX_57 = 57;
    public static final int ATTR_SET_23_INDEX_15 = 15;
    public static final int ATTR_SET_27_INDEX_5 = 5;
    public static final int ATTR_SET_71_INDEX_7 = 7;
    public static final int ATTR_SET_91_INDEX_14 = 14;
    public static final int ATTR_SET_120_INDEX_4 = 4;
    public static final int ATTR_SET_120_INDEX_58 = 58;
    public static final int ATTR_SET_23_INDEX_16 = 16;
    public static final int ATTR_SET_27_INDEX_6 = 6;
    public static final int ATTR_SET_71_INDEX_8 = 8;
    public static final int ATTR_SET_91_INDEX_15 = 15;
    /**
     * Set 116 has three entries, 16842754, 16842994 and 16843087, and all three positions are
     * named.
     */
    public static final int ATTR_SET_116_INDEX_0 = 0;
    public static final int ATTR_SET_120_INDEX_5 = 5;
    public static final int ATTR_SET_120_INDEX_59 = 59;
    public static final int ATTR_SET_71_INDEX_9 = 9;
    public static final int ATTR_SET_91_INDEX_16 = 16;
    public static final int ATTR_SET_116_INDEX_1 = 1;
    public static final int ATTR_SET_120_INDEX_6 = 6;
    public static final int ATTR_SET_120_INDEX_60 = 60;
    public static final int ATTR_SET_91_INDEX_17 = 17;
    public static final int ATTR_SET_116_INDEX_2 = 2;
    public static final int ATTR_SET_120_INDEX_7 = 7;
    public static final int ATTR_SET_120_INDEX_61 = 61;
    /**
     * Set 29 has two entries, 2130968814 and 2130968817, and both positions are named.
     */
    public static final int ATTR_SET_29_INDEX_0 = 0;
    public static final int ATTR_SET_91_INDEX_18 = 18;
    public static final int ATTR_SET_120_INDEX_8 = 8;
    public static final int ATTR_SET_120_INDEX_62 = 62;
    /**
     * Set 26 has 42 entries, at positions 0 to 41. Constants cover every position except 38.
     * Position 0 reads 16842804.
     */
    public static final int ATTR_SET_26_INDEX_0 = 0;
    public static final int ATTR_SET_29_INDEX_1 = 1;
    /**
     * Set 73 and set 74 hold the same two values in the same order. So ATTR_SET_73_INDEX_0 and
     * ATTR_SET_74_INDEX_0 are both 0 and both read 2130968721 from their own array.
     */
    public static final int ATTR_SET_73_INDEX_0 = 0;
    public static final int ATTR_SET_91_INDEX_19 = 19;
    public static final int ATTR_SET_117_INDEX_0 = 0;
    public static final int ATTR_SET_120_INDEX_9 = 9;
    public static final int ATTR_SET_120_INDEX_63 = 63;
    public static final int ATTR_SET_26_INDEX_1 = 1;
    public static final int ATTR_SET_73_INDEX_1 = 1;
    public static final int ATTR_SET_91_INDEX_20 = 20;
    public static final int ATTR_SET_117_INDEX_1 = 1;
    public static final int ATTR_SET_120_INDEX_10 = 10;
    /**
     * Position 64 is the last slot of set 120's 65 entries and reads 2130969511. Any higher
     * position would throw ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_SET_120_INDEX_64 = 64;
    public static final int ATTR_SET_26_INDEX_2 = 2;
    /**
     * Set 30 has three entries, and all three positions are named. Its position 1, 2130969265, is
     * also the single entry of set 97.
     */
    public static final int ATTR_SET_30_INDEX_0 = 0;
    public static final int ATTR_SET_117_INDEX_2 = 2;
    public static final int ATTR_SET_120_INDEX_11 = 11;
    /**
     * Set 11 has eight entries, and positions 0 to 7 are all named. Position 3 reads 2130968962, a
     * value that also sits at ATTR_SET_43[1].
     */
    public static final int ATTR_SET_11_INDEX_0 = 0;
    public static final int ATTR_SET_26_INDEX_3 = 3;
    public static final int ATTR_SET_30_INDEX_1 = 1;
    /**
     * Set 74's two positions are named separately from set 73's, even though both arrays hold the
     * same values.
     */
    public static final int ATTR_SET_74_INDEX_0 = 0;
    public static final int ATTR_SET_117_INDEX_3 = 3;
    public static final int ATTR_SET_120_INDEX_12 = 12;
    /**
     * Set 121 has three entries, and all three positions are named. Position 0 reads 16842804,
     * which is also position 0 of sets 26 and 77.
     */
    public static final int ATTR_SET_121_INDEX_0 = 0;
    public static final int ATTR_SET_11_INDEX_1 = 1;
    public static final int ATTR_SET_26_INDEX_4 = 4;
    public static final int ATTR_SET_30_INDEX_2 = 2;
    public static final int ATTR_SET_74_INDEX_1 = 1;
    public static final int ATTR_SET_117_INDEX_4 = 4;
    public static final int ATTR_SET_120_INDEX_13 = 13;
    public static final int ATTR_SET_121_INDEX_1 = 1;
    public static final int ATTR_SET_11_INDEX_2 = 2;
    public static final int ATTR_SET_26_INDEX_5 = 5;
    /**
     * Set 67 holds one entry, 16843296, at position 0.
     */
    public static final int ATTR_SET_67_INDEX_0 = 0;
    public static final int ATTR_SET_117_INDEX_5 = 5;
    public static final int ATTR_SET_120_INDEX_14 = 14;
    public static final int ATTR_SET_121_INDEX_2 = 2;
    public static final int ATTR_SET_11_INDEX_3 = 3;
    public static final int ATTR_SET_26_INDEX_6 = 6;
    /**
     * Set 75 has two entries and names both. Position 0 reads 2130969438 and position 1 reads
     * 2130969441.
     */
    public static final int ATTR_SET_75_INDEX_0 = 0;
    public static final int ATTR_SET_117_INDEX_6 = 6;
    public static final int ATTR_SET_120_INDEX_15 = 15;
    public static final int ATTR_SET_11_INDEX_4 = 4;
    public static final int ATTR_SET_26_INDEX_7 = 7;
    /**
     * Set 32 has two entries, 2130969143 and 2130969144, and both are named.
     */
    public static final int ATTR_SET_32_INDEX_0 = 0;
    public static final int ATTR_SET_68_INDEX_0 = 0;
    public static final int ATTR_SET_75_INDEX_1 = 1;
    public static final int ATTR_SET_117_INDEX_7 = 7;
    public static final int ATTR_SET_120_INDEX_16 = 16;
    public static final int ATTR_SET_11_INDEX_5 = 5;
    public static final int ATTR_SET_26_INDEX_8 = 8;
    public static final int ATTR_SET_32_INDEX_1 = 1;
    public static final int ATTR_SET_68_INDEX_1 = 1;
    /**
     * Set 97 holds one entry, 2130969265, at position 0. The same value is position 1 of set 30.
     */
    public static final int ATTR_SET_97_INDEX_0 = 0;
    public static final int ATTR_SET_117_INDEX_8 = 8;
    public static final int ATTR_SET_120_INDEX_17 = 17;
    public static final int ATTR_SET_11_INDEX_6 = 6;
    public static final int ATTR_SET_26_INDEX_9 = 9;
    public static final int ATTR_SET_68_INDEX_2 = 2;
    /**
     * Set 76 has three entries, and all three are named. It differs from set 77 only at position 0
     * (16843958 against 16842804).
     */
    public static final int ATTR_SET_76_INDEX_0 = 0;
    public static final int ATTR_SET_117_INDEX_9 = 9;
    public static final int ATTR_SET_120_INDEX_18 = 18;
    public static final int ATTR_SET_11_INDEX_7 = 7;
    public static final int ATTR_SET_26_INDEX_10 = 10;
    public static final int ATTR_SET_68_INDEX_3 = 3;
    public static final int ATTR_SET_76_INDEX_1 = 1;
    public static final int ATTR_SET_117_INDEX_10 = 10;
    public static final int ATTR_SET_120_INDEX_19 = 19;
    public static final int ATTR_SET_26_INDEX_11 = 11;
    public static final int ATTR_SET_68_INDEX_4 = 4;
    public static final int ATTR_SET_76_INDEX_2 = 2;
    public static final int ATTR_SET_117_INDEX_11 = 11;
    public static final int ATTR_SET_120_INDEX_20 = 20;
    public static final int ATTR_SET_26_INDEX_12 = 12;
    public static final int ATTR_SET_68_INDEX_5 = 5;
    public static final int ATTR_SET_117_INDEX_12 = 12;
    public static final int ATTR_SET_120_INDEX_21 = 21;
    /**
     * Set 13 has two entries, 2130969215 and 2130969216, and both are named.
     */
    public static final int ATTR_SET_13_INDEX_0 = 0;
    public static final int ATTR_SET_26_INDEX_13 = 13;
    public static final int ATTR_SET_68_INDEX_6 = 6;
    /**
     * Set 77 has three entries, and all three are named. Positions 1 and 2 read the same values as
     * set 76's positions 1 and 2.
     */
    public static final int ATTR_SET_77_INDEX_0 = 0;
    /**
     * Set 101 holds one entry, 2130969099, at position 0.
     */
    public static final int ATTR_SET_101_INDEX_0 = 0;
    public static final int ATTR_SET_117_INDEX_13 = 13;
    public static final int ATTR_SET_120_INDEX_22 = 22;
    public static final int ATTR_SET_13_INDEX_1 = 1;
    public static final int ATTR_SET_26_INDEX_14 = 14;
    public static final int ATTR_SET_68_INDEX_7 = 7;
    public static final int ATTR_SET_77_INDEX_1 = 1;
    public static final int ATTR_SET_117_INDEX_14 = 14;
    public static final int ATTR_SET_120_INDEX_23 = 23;
    public static final int ATTR_SET_26_INDEX_15 = 15;
    public static final int ATTR_SET_68_INDEX_8 = 8;
    public static final int ATTR_SET_77_INDEX_2 = 2;
    /**
     * Set 102 holds one entry, 2130968683, at position 0.
     */
    public static final int ATTR_SET_102_INDEX_0 = 0;
    public static final int ATTR_SET_117_INDEX_15 = 15;
    public static final int ATTR_SET_120_INDEX_24 = 24;
    public static final int ATTR_SET_26_INDEX_16 = 16;
    public static final int ATTR_SET_68_INDEX_9 = 9;
    public static final int ATTR_SET_117_INDEX_16 = 16;
    public static final int ATTR_SET_120_INDEX_25 = 25;
    public static final int ATTR_SET_26_INDEX_17 = 17;
    public static final int ATTR_SET_68_INDEX_10 = 10;
    public static final int ATTR_SET_117_INDEX_17 = 17;
    public static final int ATTR_SET_120_INDEX_26 = 26;

    // Attribute sets
    public static final int[] ATTR_SET_1 = {
        2130968655, 2130968662, 2130968663, 2130968864, 2130968865, 2130968866, 2130968867,
        2130968868, 2130968869, 2130968912, 2130968930, 2130968931, 2130968962, 2130969054,
        2130969061, 2130969069, 2130969070, 2130969073, 2130969092, 2130969110, 2130969240,
        2130969330, 2130969381, 2130969388, 2130969389, 2130969504, 2130969508, 2130969614,
        2130969626
    };

    /**
     * No position constant is declared for this set, so its one slot is position 0. 16842931 is
     * also position 0 of sets 40 and 62. Marking the field final fixes only the array reference. A
     * value written into any element of these arrays changes what every reader sees and what the
     * matching position constants look up.
     */
    public static final int[] ATTR_SET_2 = {
        16842931
    };

    /**
     * One entry, 16843071, which is also the first entry of set 25.
     */
    public static final int[] ATTR_SET_3 = {
        16843071
    };

    /**
     * The length is zero. Any index read, including [0], throws ArrayIndexOutOfBoundsException,
     * and a loop over it runs no times. No position constant refers to it.
     */
    public static final int[] ATTR_SET_4 = {
        // Empty array
    };

    /**
     * Six entries in rising order, with no position constants. Its first two values match the
     * first two of set 1.
     */
    public static final int[] ATTR_SET_5 = {
        2130968655, 2130968662, 2130968825, 2130969054, 2130969508, 2130969626
    };

    public static final int[] ATTR_SET_6 = {
        2130968983, 2130969098
    };

    /**
     * Eight entries in rising order: one value below 2130968716, then seven above it.
     */
    public static final int[] ATTR_SET_7 = {
        16842994, 2130968716, 2130968717, 2130969229, 2130969230, 2130969326, 2130969454, 2130969460
    };

    /**
     * Same six values in the same order as set 111. The two fields are still separate array
     * objects, so == between them is false while Arrays.equals is true.
     */
    public static final int[] ATTR_SET_8 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] ATTR_SET_9 = {
        16842960, 16843161
    };

    public static final int[] ATTR_SET_10 = {
        16843161, 16843849, 16843850, 16843851
    };

    /**
     * Eight entries in rising order. Every position 0 to 7 has a constant, as traced where
     * ATTR_SET_11_INDEX_0 is declared.
     */
    public static final int[] ATTR_SET_11 = {
        16842964, 16843919, 16844096, 2130968962, 2130968984, 2130969219, 2130969220, 2130969498
    };

    public static final int[] ATTR_SET_12 = {
        2130969492, 2130969493, 2130969495, 2130969496
    };

    public static final int[] ATTR_SET_13 = {
        2130969215, 2130969216
    };

    public static final int[] ATTR_SET_14 = {
        16843033, 2130969483, 2130969612, 2130969613
    };

    public static final int[] ATTR_SET_15 = {
        16843074, 2130969607, 2130969608, 2130969609
    };

    public static final int[] ATTR_SET_16 = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    public static final int[] ATTR_SET_17 = {
        16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968945,
        2130968946, 2130968947, 2130968948, 2130968950, 2130968951, 2130968952, 2130968953,
        2130969009, 2130969034, 2130969043, 2130969134, 2130969222, 2130969549, 2130969583
    };

    /**
     * The largest set here, with values in rising order and no position constants. Reading a slot
     * means counting its position by hand. Inserting a value shifts every later position by one.
     */
    public static final int[] ATTR_SET_18 = {
        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
        2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595,
        2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
        2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968624,
        2130968625, 2130968626, 2130968627, 2130968644, 2130968691, 2130968709, 2130968710, 2130968711, 2130968712,
        2130968713, 2130968719, 2130968720, 2130968774, 2130968783, 2130968833, 2130968834, 2130968835, 2130968836,
        2130968837, 2130968838, 2130968839, 2130968846, 2130968847, 2130968854, 2130968879, 2130968927, 2130968928,
        2130968929, 2130968935, 2130968937, 2130968956, 2130968957, 2130968959, 2130968960, 2130968961, 2130969069,
        2130969086, 2130969225, 2130969226, 2130969227, 2130969228, 2130969231, 2130969232, 2130969233, 2130969234,
        2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969355, 2130969356, 2130969357, 2130969380,
        2130969382, 2130969396, 2130969398, 2130969399, 2130969400, 2130969431, 2130969432, 2130969433, 2130969434,
        2130969475, 2130969476, 2130969516, 2130969560, 2130969562, 2130969563, 2130969564, 2130969566, 2130969567,
        2130969568, 2130969569, 2130969577, 2130969578, 2130969628, 2130969629, 2130969630, 2130969631, 2130969666,
        2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689,
        2130969690
    };

    public static final int[] ATTR_SET_19 = {
        2130968656, 2130968668, 2130968670, 2130969071, 2130969273, 2130969336, 2130969665
    };

    public static final int[] ATTR_SET_20 = {
        16843065, 2130969059, 2130969093, 2130969286, 2130969444, 2130969446, 2130969639,
        2130969642, 2130969644
    };

    public static final int[] ATTR_SET_21 = {
        2130968664, 2130968962, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000,
        2130969062, 2130969348, 2130969350, 2130969351
    };

    public static final int[] ATTR_SET_22 = {
        2130969105
    };

    public static final int[] ATTR_SET_23 = {
        16843039, 16843840, 2130968664, 2130968678, 2130968679, 2130968680, 2130968681,
        2130968682, 2130968684, 2130968685, 2130968686, 2130969049, 2130969348, 2130969350,
        2130969351, 2130969354, 2130969438, 2130969441
    };

    public static final int[] ATTR_SET_24 = {
        2130968630
    };

    public static final int[] ATTR_SET_25 = {
        16843071, 16843072, 2130968755, 2130968756, 2130968757, 2130968759, 2130968760,
        2130968761, 2130968870, 2130968871, 2130968873, 2130968874, 2130968876
    };

    /**
     * Values rise from left to right. Because every ATTR_SET_26_INDEX_* is a fixed count from the
     * start, inserting or removing an entry before position 18 would make ATTR_SET_26_INDEX_18
     * read something other than 2130968792.
     */
    public static final int[] ATTR_SET_26 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968777, 2130968778,
        2130968781, 2130968782, 2130968784, 2130968785, 2130968786, 2130968788, 2130968789, 2130968790, 2130968791,
        2130968792, 2130968793, 2130968794, 2130968799, 2130968800, 2130968801, 2130968803, 2130968818, 2130968819,
        2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968975, 2130969060, 2130969074, 2130969078,
        2130969414, 2130969438, 2130969441, 2130969451, 2130969579, 2130969588
    };

    /**
     * Seven entries, all named by position constants. The last, 2130969462, is also the last entry
     * of set 69.
     */
    public static final int[] ATTR_SET_27 = {
        2130968776, 2130968795, 2130968796, 2130968797, 2130969435, 2130969461, 2130969462
    };

    public static final int[] ATTR_SET_28 = {
        2130969094, 2130969096, 2130969097
    };

    public static final int[] ATTR_SET_29 = {
        2130968814, 2130968817
    };

    public static final int[] ATTR_SET_30 = {
        2130968815, 2130969265, 2130969436
    };

    public static final int[] ATTR_SET_31 = {
        2130968829, 2130968830, 2130968877, 2130968986, 2130968987, 2130968988, 2130968989,
        2130968990, 2130968991, 2130968992, 2130968995, 2130969045, 2130969278, 2130969421,
        2130969423, 2130969499, 2130969614, 2130969616, 2130969617, 2130969627
    };

    public static final int[] ATTR_SET_32 = {
        2130969143, 2130969144
    };

    public static final int[] ATTR_SET_33 = {
        16843173, 16843551, 2130968631
    };

    public static final int[] ATTR_SET_34 = {
        16843015, 2130968714, 2130968721, 2130968722
    };

    /**
     * Values rise in order. Long runs, such as 2130969145 through 2130969162, are shared with sets
     * 36, 38 and 60, but at different positions in each. It has no position constants.
     */
    public static final int[] ATTR_SET_35 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
        16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
        16843702, 16843770, 16843840, 2130968634, 2130968635, 2130968673, 2130968674, 2130968675, 2130968773, 2130968859,
        2130968860, 2130968944, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020,
        2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969028, 2130969029, 2130969030,
        2130969031, 2130969032, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
        2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
        2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
        2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
        2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
        2130969188, 2130969189, 2130969190, 2130969194, 2130969195, 2130969199, 2130969200, 2130969201, 2130969202,
        2130969203, 2130969204, 2130969205, 2130969208, 2130969218, 2130969320, 2130969321, 2130969363, 2130969370,
        2130969378, 2130969390, 2130969391, 2130969392, 2130969647, 2130969649, 2130969651, 2130969672
    };

    /**
     * Shares most of its later values with set 35, but its leading framework-range run is longer.
     * So equal values sit at higher positions here than in set 35.
     */
    public static final int[] ATTR_SET_36 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000,
        16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091,
        16844092, 2130968673, 2130968674, 2130968675, 2130968773, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811,
        2130968856, 2130968859, 2130968860, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020,
        2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969028, 2130969029, 2130969030, 2130969031,
        2130969032, 2130969136, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152,
        2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162,
        2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172,
        2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
        2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969194, 2130969195,
        2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969208, 2130969213, 2130969218
    };

    public static final int[] ATTR_SET_37 = {
        2130968862, 2130969374
    };

    /**
     * Close to set 35 but not equal. It adds 16843189, 16843190, 2130968576 and 2130968926, and it
     * lacks 2130969163 and 2130969186, which moves later positions against set 35.
     */
    public static final int[] ATTR_SET_38 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
        16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843701, 16843702, 16843770, 16843840, 2130968576, 2130968634, 2130968635, 2130968673, 2130968674,
        2130968675, 2130968773, 2130968859, 2130968860, 2130968926, 2130968944, 2130969014, 2130969015, 2130969016, 2130969017,
        2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969028,
        2130969029, 2130969030, 2130969031, 2130969032, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150,
        2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
        2130969161, 2130969162, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
        2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
        2130969182, 2130969183, 2130969184, 2130969185, 2130969187, 2130969188, 2130969189, 2130969190, 2130969194, 2130969195,
        2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969208, 2130969218, 2130969320,
        2130969321, 2130969363, 2130969370, 2130969378, 2130969392, 2130969649, 2130969651
    };

    public static final int[] ATTR_SET_39 = {
        2130969130, 2130969497
    };

    public static final int[] ATTR_SET_40 = {
        16842931, 2130969140, 2130969141, 2130969142, 2130969193, 2130969206, 2130969207
    };

    public static final int[] ATTR_SET_41 = {
        2130968642, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911,
        2130968913, 2130968914, 2130968915, 2130969284
    };

    public static final int[] ATTR_SET_42 = {
        2130968640, 2130968641, 2130968671, 2130968832, 2130968949, 2130969048, 2130969474,
        2130969595
    };

    /**
     * Six entries. The named positions are 0, 2, 3, 4 and 5; position 1 (2130968962) has no
     * constant.
     */
    public static final int[] ATTR_SET_43 = {
        2130968828, 2130968962, 2130968993, 2130969060, 2130969451, 2130969458
    };

    public static final int[] ATTR_SET_44 = {
        2130968676, 2130968677
    };

    public static final int[] ATTR_SET_45 = {
        16842766, 2130968664, 2130968665, 2130968690, 2130968962, 2130968975, 2130969001,
        2130969002, 2130969060, 2130969072, 2130969276, 2130969387, 2130969414, 2130969438,
        2130969441, 2130969451, 2130969659
    };

    public static final int[] ATTR_SET_46 = {
        2130968676
    };

    public static final int[] ATTR_SET_47 = {
        2130969119, 2130969223
    };

    public static final int[] ATTR_SET_48 = {
        2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041
    };

    public static final int[] ATTR_SET_49 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969033, 2130969042, 2130969043,
        2130969044, 2130969656
    };

    public static final int[] ATTR_SET_50 = {
        16843017, 16843264, 2130969046
    };

    public static final int[] ATTR_SET_51 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };

    public static final int[] ATTR_SET_52 = {
        16843173, 16844052
    };

    public static final int[] ATTR_SET_53 = {
        2130968633, 2130968687, 2130968707, 2130968878, 2130968899, 2130969087, 2130969088,
        2130969089, 2130969090, 2130969346, 2130969416, 2130969417, 2130969418, 2130969674
    };

    public static final int[] ATTR_SET_54 = {
        2130969348, 2130969350, 2130969351, 2130969354
    };

    public static final int[] ATTR_SET_55 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968905, 2130969047, 2130969320, 2130969322, 2130969647,
        2130969649, 2130969651
    };

    public static final int[] ATTR_SET_56 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968905, 2130969047, 2130969320, 2130969322, 2130969649, 2130969651, 2130969676,
        2130969677, 2130969678, 2130969679, 2130969680
    };

    public static final int[] ATTR_SET_57 = {
        2130968905, 2130968944, 2130969047, 2130969128, 2130969322, 2130969363, 2130969365, 2130969366,
        2130969367, 2130969368, 2130969463, 2130969649
    };

    public static final int[] ATTR_SET_58 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968905, 2130969047, 2130969320, 2130969322, 2130969649, 2130969651, 2130969675,
        2130969676, 2130969677, 2130969678, 2130969679
    };

    public static final int[] ATTR_SET_59 = {
        2130969047, 2130969322, 2130969323, 2130969324, 2130969338, 2130969340, 2130969341, 2130969653,
        2130969654, 2130969655, 2130969668, 2130969669, 2130969670
    };

    public static final int[] ATTR_SET_60 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968673, 2130968674, 2130968675, 2130968773, 2130968859, 2130968860, 2130969145, 2130969146,
        2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154,
        2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162,
        2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
        2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
        2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
        2130969188, 2130969189, 2130969190, 2130969194, 2130969195, 2130969199, 2130969200, 2130969201,
        2130969202, 2130969203, 2130969204, 2130969205, 2130969208, 2130969218, 2130969274, 2130969280,
        2130969285, 2130969289
    };

    public static final int[] ATTR_SET_61 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968931, 2130968936, 2130969281, 2130969450
    };

    public static final int[] ATTR_SET_62 = {
        16842931, 16842996, 16842997, 16843137
    };

    public static final int[] ATTR_SET_63 = {
        2130969091, 2130969095
    };

    public static final int[] ATTR_SET_64 = {
        16843436, 16843437
    };

    public static final int[] ATTR_SET_65 = {
        2130968657, 2130968658, 2130968659, 2130968660
    };

    public static final int[] ATTR_SET_66 = {
        2130969242, 2130969243, 2130969244, 2130969245, 2130969246
    };

    public static final int[] ATTR_SET_67 = {
        16843296
    };

    /**
     * 21 entries in rising order. Positions 17 and 18 (2130969438, 2130969441) are the only ones
     * without constants. 2130968887 at position 8 appears in neither set 104 nor set 105.
     */
    public static final int[] ATTR_SET_68 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664, 2130968665, 2130968887, 2130968962, 2130969073,
        2130969075, 2130969076, 2130969077, 2130969079, 2130969080, 2130969414, 2130969438, 2130969441, 2130969500, 2130969501
    };

    public static final int[] ATTR_SET_69 = {
        2130968775, 2130969435, 2130969462
    };

    public static final int[] ATTR_SET_70 = {
        16843277, 2130968916, 2130968917, 2130968918, 2130968919, 2130969335, 2130969397, 2130969691, 2130969692, 2130969693
    };

    public static final int[] ATTR_SET_71 = {
        16843191, 16843192, 16843193, 16843194, 2130969103, 2130969112, 2130969113, 2130969120, 2130969121, 2130969125
    };

    public static final int[] ATTR_SET_72 = {
        16843237, 2130968758, 2130968777, 2130968779, 2130968780, 2130968781, 2130969414, 2130969438, 2130969441, 2130969494, 2130969500, 2130969501
    };

    /**
     * Holds the same two entries as set 74, each with its own pair of position constants.
     */
    public static final int[] ATTR_SET_73 = {
        2130968721, 2130969660
    };

    /**
     * Values equal to set 73, in a separate array object.
     */
    public static final int[] ATTR_SET_74 = {
        2130968721, 2130969660
    };

    public static final int[] ATTR_SET_75 = {
        2130969438, 2130969441
    };

    public static final int[] ATTR_SET_76 = {
        16843958, 16844159, 2130969222
    };

    public static final int[] ATTR_SET_77 = {
        16842804, 16844159, 2130969222
    };

    public static final int[] ATTR_SET_78 = {
        2130968816, 2130969129
    };

    public static final int[] ATTR_SET_79 = {
        2130969329, 2130969505, 2130969615
    };

    public static final int[] ATTR_SET_80 = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static final int[] ATTR_SET_81 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237,
        16843375, 2130968592, 2130968612, 2130968614, 2130968632, 2130968863, 2130969079, 2130969080, 2130969337, 2130969445, 2130969633
    };

    public static final int[] ATTR_SET_82 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969386, 2130969502
    };

    public static final int[] ATTR_SET_83 = {
        2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296
    };

    public static final int[] ATTR_SET_84 = {
        2130968634, 2130968635, 2130968944, 2130969319, 2130969321, 2130969363, 2130969390, 2130969391, 2130969392, 2130969649
    };

    public static final int[] ATTR_SET_85 = {
        2130969339, 2130969342
    };

    public static final int[] ATTR_SET_86 = {
        2130968638, 2130968904, 2130969136, 2130969297, 2130969320, 2130969452
    };

    public static final int[] ATTR_SET_87 = {
        2130968920, 2130969137
    };

    public static final int[] ATTR_SET_88 = {
        2130969546, 2130969547, 2130969548
    };

    public static final int[] ATTR_SET_89 = {
        2130968664, 2130968962, 2130969102, 2130969107, 2130969108, 2130969111, 2130969123,
        2130969124, 2130969125, 2130969133, 2130969282
    };

    public static final int[] ATTR_SET_90 = {
        2130969053, 2130969283
    };

    /**
     * 23 entries in rising order. Constants reach position 20, leaving the last two entries
     * unnamed.
     */
    public static final int[] ATTR_SET_91 = {
        16842964, 16842973, 16843039, 2130968962, 2130969053, 2130969102, 2130969104, 2130969106, 2130969107,
        2130969108, 2130969109, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118,
        2130969122, 2130969125, 2130969282, 2130969438, 2130969441
    };

    public static final int[] ATTR_SET_92 = {
        2130968813, 2130969545
    };

    public static final int[] ATTR_SET_93 = {
        2130968643, 2130968941, 2130968942, 2130968943, 2130969221, 2130969270, 2130969279,
        2130969325, 2130969333, 2130969344, 2130969415, 2130969478, 2130969479, 2130969480,
        2130969481, 2130969482, 2130969634, 2130969635, 2130969636
    };

    public static final int[] ATTR_SET_94 = {
        16843126, 16843465, 2130969345
    };

    public static final int[] ATTR_SET_95 = {
        2130969491
    };

    public static final int[] ATTR_SET_96 = {
        16842972, 16843551, 2130969179, 2130969320, 2130969672
    };

    public static final int[] ATTR_SET_97 = {
        2130969265
    };

    public static final int[] ATTR_SET_98 = {
        2130969287, 2130969664
    };

    public static final int[] ATTR_SET_99 = {
        2130969347, 2130969353
    };

    public static final int[] ATTR_SET_100 = {
        16842948, 16842987, 16842993, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969138, 2130969412, 2130969473, 2130969484
    };

    public static final int[] ATTR_SET_101 = {
        2130969099
    };

    public static final int[] ATTR_SET_102 = {
        2130968683
    };

    public static final int[] ATTR_SET_103 = {
        16842970, 16843039, 16843296, 16843364, 2130968818, 2130968855, 2130968921, 2130969050,
        2130969081, 2130969135, 2130969393, 2130969394, 2130969429, 2130969430, 2130969503,
        2130969512, 2130969673
    };

    /**
     * Ten entries, all named. The run is consecutive except that 2130968887 is missing between
     * positions 4 and 5.
     */
    public static final int[] ATTR_SET_104 = {
        2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968888, 2130968889,
        2130968890, 2130968891, 2130968892
    };

    public static final int[] ATTR_SET_105 = {
        2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130969438, 2130969441, 2130969500, 2130969501
    };

    public static final int[] ATTR_SET_106 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969051, 2130969052, 2130969131, 2130969132, 2130969596, 2130969597,
        2130969598, 2130969599, 2130969600, 2130969604, 2130969605, 2130969606, 2130969610, 2130969639, 2130969640, 2130969641, 2130969643
    };

    public static final int[] ATTR_SET_107 = {
        2130969470, 2130969471, 2130969472
    };

    public static final int[] ATTR_SET_108 = {
        16843039, 2130968613, 2130968636, 2130968661, 2130968664, 2130968665, 2130968962, 2130969271
    };

    public static final int[] ATTR_SET_109 = {
        16842930, 16843126, 16843131, 16843362, 2130969381
    };

    public static final int[] ATTR_SET_110 = {
        16842960, 2130968861
    };

    /**
     * Same content as set 8, with no position constants.
     */
    public static final int[] ATTR_SET_111 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] ATTR_SET_112 = {
        16843161
    };

    public static final int[] ATTR_SET_113 = {
        2130968922
    };

    public static final int[] ATTR_SET_114 = {
        16843044, 16843045, 16843074, 2130969453, 2130969477, 2130969514, 2130969515, 2130969517,
        2130969601, 2130969602, 2130969603, 2130969638, 2130969645, 2130969646
    };

    public static final int[] ATTR_SET_115 = {
        2130969660
    };

    public static final int[] ATTR_SET_116 = {
        16842754, 16842994, 16843087
    };

    /**
     * 26 entries, all named. The values are consecutive apart from the missing 2130969541, so for
     * positions 0 to 22 the value is 2130969518 plus the position.
     */
    public static final int[] ATTR_SET_117 = {
        2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524,
        2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531,
        2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538,
        2130969539, 2130969540, 2130969542, 2130969543, 2130969544
    };

    /**
     * 16 entries in rising order, 12 of them framework-range values first. Positions 11, 13 and 15
     * are unnamed.
     */
    public static final int[] ATTR_SET_118 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969034, 2130969043, 2130969549, 2130969583
    };

    public static final int[] ATTR_SET_119 = {
        2130969581
    };

    /**
     * 65 entries in rising order. Rows hold 10, then 9, 9, 9, 9, 9, 9 and 1 values, which gives
     * the traced position 27 = 2130968972 and the last position 64 = 2130969511.
     */
    public static final int[] ATTR_SET_120 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700,
        2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968893, 2130968894, 2130968895,
        2130968896, 2130968897, 2130968898, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972,
        2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968985, 2130969055,
        2130969056, 2130969057, 2130969058, 2130969065, 2130969066, 2130969067, 2130969068, 2130969358, 2130969359,
        2130969360, 2130969361, 2130969362, 2130969371, 2130969372, 2130969373, 2130969383, 2130969384, 2130969385,
        2130969438, 2130969441, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969509, 2130969510,
        2130969511
    };

    public static final int[] ATTR_SET_121 = {
        16842804, 2130968973, 2130968974
    };

    public static final int[] ATTR_SET_122 = {
        16842927, 16843072, 2130968715, 2130968826, 2130968827, 2130968864, 2130968865,
        2130968866, 2130968867, 2130968868, 2130968869, 2130969240, 2130969241, 2130969272,
        2130969282, 2130969327, 2130969328, 2130969381, 2130969504, 2130969506, 2130969507,
        2130969614, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623,
        2130969624, 2130969625
    };

    public static final int[] ATTR_SET_123 = {
        16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968664
    };

    public static final int[] ATTR_SET_124 = {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969647
    };

    public static final int[] ATTR_SET_125 = {
        16842960, 2130968653, 2130968857, 2130968858, 2130968958, 2130969137, 2130969317,
        2130969363, 2130969485, 2130969648, 2130969650
    };

    public static final int[] ATTR_SET_126 = {
        2130968861, 2130969406, 2130969407, 2130969408, 2130969409
    };

    public static final int[] ATTR_SET_127 = {
        16842752, 16842970, 2130969349, 2130969352, 2130969593
    };

    public static final int[] ATTR_SET_128 = {
        16842964, 2130968664, 2130968665
    };

    public static final int[] ATTR_SET_129 = {
        16842948
    };

    /**
     * The last set. Its three values rise in order and no position constant refers to it.
     */
    public static final int[] ATTR_SET_130 = {
        16842960, 16842994, 16842995
    };
}
