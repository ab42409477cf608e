/*
 * Holds fifteen public int arrays of fixed values, and every array is sorted in ascending order.
 * Apart from the first 21 entries of attrGroupEleven, the values form one unbroken ascending run
 * across the arrays, from 2130771968 in attrGroupOne to 2130772035 in attrGroupFifteen, with no
 * gaps and no repeats.
 */
package com.cylanix.android;

public final class R$styleable
{
    /**
     * Inserting or reordering a value here shifts the index of every later entry in the array.
     */
    public static final int[] attrGroupOne = {
		2130771968, 2130771969, 2130771970
	};
    public static final int[] attrGroupTwo = {
		2130771971, 2130771972, 2130771973
	};
    public static final int[] attrGroupThree = {
		2130771974, 2130771975
	};
    public static final int[] attrGroupFour = {
		2130771976
	};
    public static final int[] attrGroupFive = {
		2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989
	};
    public static final int[] attrGroupSix = {
		2130771990, 2130771991, 2130771992
	};
    /**
     * With sixteen entries, 2130771993 through 2130772008, this is the longest array made only of
     * consecutive values.
     */
    public static final int[] attrGroupSeven = {
		2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008
	};
    public static final int[] attrGroupEight = {
		2130772009, 2130772010
	};
    public static final int[] attrGroupNine = {
		2130772011
	};
    public static final int[] attrGroupTen = {
		2130772012, 2130772013
	};
    /**
     * This array mixes two ranges: 21 lower values come first, then 2130772014 to 2130772016,
     * which keeps the whole array in ascending order.
     */
    public static final int[] attrGroupEleven = {
		16842879, 16842965, 16842966, 16842967, 16842968, 16842969, 16842974, 16842976, 16842987, 16843003, 16843004, 16843006, 16843008, 16843009, 16843049, 16843050, 16843051, 16843302, 16843457, 16843573, 16843685, 2130772014, 2130772015, 2130772016
	};
    public static final int[] attrGroupTwelve = {
		2130772017, 2130772018, 2130772019
	};
    public static final int[] attrGroupThirteen = {
		2130772020
	};
    public static final int[] attrGroupFourteen = {
		2130772021, 2130772022, 2130772023, 2130772024
	};
    public static final int[] attrGroupFifteen = {
		2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035
	};
}
