/*
 * Holds a table of shared static data and no methods: int fields that each hold a zero-based
 * position, and int arrays that list ids. A caller pairs a position field with an array and reads
 * the element at that position. Nothing in the file records which field goes with which array, and
 * nothing checks that a position fits the array it is used with. No field is final, so none is a
 * compile-time constant: every read fetches the current value at run time, and the first read of
 * any field initializes the class, which builds every array at once. An assignment made elsewhere
 * to a field or to an array element is seen by every later reader.
 */
package app.resources;

/** Styleable attribute id arrays and the indices of attributes within them. */
public abstract class AttributeIds {
  /**
   * Index fields run from here to the first array. Every index field holds a value from 0 to 73. A
   * read through one is valid only on an array with more entries than its value. For example,
   * valueA0 = 3 works on attrsE, which has 6 entries, but on attrsB, which has one, it throws
   * ArrayIndexOutOfBoundsException.
   */
  public static int valueA0 = 3;
  public static int valueA2 = 5;
  public static int valueA3 = 2;
  public static int valueA5 = 4;
  /**
   * Starts a run that climbs by one through the fields with a 6 suffix, from 20 for valueA6 to 45
   * for valueZ6. It continues through the 7-suffixed fields from 46 up to valueZ7 = 73. So valueA6
   * needs an array of at least 21 entries and valueZ7 one of at least 74, which rules out attrsA
   * with its 29.
   */
  public static int valueA6 = 20;
  public static int valueB0 = 4;
  public static int valueB2 = 6;
  public static int valueB3 = 3;
  public static int valueB5 = 5;
  public static int valueB6 = 21;
  /**
   * This is a separate field from valueB7x further down, which holds 47. The trailing letter makes
   * a distinct name with its own value, so mixing the two up reads position 0 instead of 47.
   * valueB7, valueC7 and valueD7 count 0, 1 and 2, while valueB7x, valueC7x and valueD7x hold 47
   * to 49.
   */
  public static int valueB7 = 0;
  public static int valueC0 = 5;
  public static int valueC3 = 4;
  public static int valueC5 = 6;
  public static int valueC6 = 22;
  public static int valueC7 = 1;
  public static int valueD0 = 6;
  public static int valueD2 = 0;
  public static int valueD3 = 5;
  public static int valueD5 = 7;
  public static int valueD6 = 23;
  public static int valueD7 = 2;
  public static int valueE0 = 7;
  public static int valueE2 = 1;
  public static int valueE3 = 6;
  public static int valueE5 = 8;
  public static int valueE6 = 24;
  public static int valueF0 = 8;
  public static int valueF2 = 2;
  public static int valueF3 = 7;
  public static int valueF5 = 9;
  public static int valueF6 = 25;
  public static int valueG0 = 9;
  public static int valueG2 = 3;
  public static int valueG3 = 11;
  public static int valueG6 = 26;
  /**
   * Begins a run of fields with a one-letter suffix that counts 1 through 9, from valueH to
   * valueP. valueQ, valueR and valueS pick up again at 5, 6 and 7 further down. A letter's place
   * in the alphabet therefore doesn't give the field's value, and each value has to be read from
   * its own line.
   */
  public static int valueH = 1;
  public static int valueH0 = 10;
  public static int valueH2 = 4;
  public static int valueH3 = 12;
  public static int valueH6 = 27;
  public static int valueI = 2;
  public static int valueI0 = 11;
  public static int valueI2 = 5;
  public static int valueI6 = 28;
  public static int valueJ = 3;
  public static int valueJ0 = 12;
  public static int valueJ2 = 6;
  public static int valueJ3 = 0;
  public static int valueJ6 = 29;
  public static int valueK = 4;
  public static int valueK0 = 13;
  public static int valueK2 = 7;
  public static int valueK3 = 1;
  public static int valueK6 = 30;
  public static int valueL = 5;
  public static int valueL0 = 14;
  public static int valueL2 = 8;
  public static int valueL3 = 2;
  public static int valueL6 = 31;
  public static int valueM = 6;
  public static int valueM0 = 15;
  public static int valueM2 = 9;
  public static int valueM3 = 3;
  public static int valueM6 = 32;
  public static int valueN = 7;
  public static int valueN0 = 16;
  public static int valueN1 = 0;
  public static int valueN2 = 10;
  public static int valueN3 = 4;
  public static int valueN6 = 33;
  public static int valueO = 8;
  public static int valueO0 = 17;
  public static int valueO1 = 1;
  public static int valueO2 = 11;
  public static int valueO3 = 6;
  public static int valueO6 = 34;
  public static int valueP = 9;
  public static int valueP0 = 18;
  public static int valueP2 = 12;
  public static int valueP3 = 7;
  public static int valueP6 = 35;
  public static int valueQ0 = 19;
  public static int valueQ2 = 13;
  public static int valueQ3 = 8;
  public static int valueQ5 = 0;
  public static int valueQ6 = 36;
  public static int valueR0 = 20;
  public static int valueR1 = 0;
  public static int valueR2 = 14;
  public static int valueR3 = 9;
  public static int valueR4 = 0;
  public static int valueR5 = 1;
  public static int valueR6 = 37;
  public static int valueS0 = 21;
  public static int valueS2 = 15;
  public static int valueS3 = 10;
  public static int valueS5 = 2;
  public static int valueS6 = 38;
  /**
   * Starts a second run at zero: valueT to valueZ hold 0 through 6. valueA0x onward continues from
   * 7 up to valueK0x = 17. valueL0y through valueO0x then hold 18 to 21, and valueP0x jumps to 23,
   * so this run has no field for 22.
   */
  public static int valueT = 0;
  public static int valueT0 = 22;
  public static int valueT2 = 16;
  public static int valueT5 = 3;
  public static int valueT6 = 39;
  public static int valueU = 1;
  public static int valueU0 = 23;
  public static int valueU2 = 19;
  public static int valueU5 = 4;
  public static int valueU6 = 40;
  public static int valueV = 2;
  public static int valueV0 = 24;
  public static int valueV2 = 20;
  public static int valueV3 = 0;
  public static int valueV4 = 0;
  public static int valueV5 = 5;
  public static int valueV6 = 41;
  public static int valueW = 3;
  public static int valueW0 = 25;
  public static int valueW1 = 0;
  public static int valueW2 = 21;
  public static int valueW3 = 1;
  public static int valueW5 = 6;
  public static int valueW6 = 42;
  public static int valueX = 4;
  public static int valueX0 = 26;
  public static int valueX1 = 1;
  public static int valueX3 = 2;
  public static int valueX5 = 7;
  public static int valueX6 = 43;
  public static int valueY = 5;
  public static int valueY0 = 27;
  public static int valueY1 = 2;
  public static int valueY2 = 0;
  public static int valueY3 = 3;
  public static int valueY4 = 0;
  public static int valueY5 = 8;
  public static int valueY6 = 44;
  public static int valueZ = 6;
  public static int valueZ0 = 28;
  public static int valueZ2 = 1;
  public static int valueZ5 = 9;
  public static int valueZ6 = 45;
  public static int valueA0x = 7;
  public static int valueA1 = 29;
  public static int valueA3x = 2;
  public static int valueA4 = 0;
  public static int valueA6x = 10;
  public static int valueA7 = 46;
  public static int valueB0x = 8;
  public static int valueB1 = 30;
  public static int valueB3x = 3;
  public static int valueB4 = 1;
  public static int valueB6x = 12;
  public static int valueB7x = 47;
  public static int valueC0x = 9;
  public static int valueC1 = 31;
  public static int valueC5x = 0;
  public static int valueC6x = 14;
  public static int valueC7x = 48;
  public static int valueD0x = 10;
  public static int valueD1 = 32;
  public static int valueD3x = 1;
  public static int valueD4 = 0;
  public static int valueD5x = 1;
  public static int valueD7x = 49;
  public static int valueE0x = 11;
  public static int valueE1 = 33;
  public static int valueE3x = 2;
  public static int valueE4 = 1;
  public static int valueE5x = 2;
  public static int valueE6x = 0;
  public static int valueE7 = 50;
  public static int valueF0x = 12;
  public static int valueF1 = 34;
  public static int valueF3x = 3;
  public static int valueF5x = 3;
  public static int valueF7 = 51;
  public static int valueG0x = 13;
  public static int valueG1 = 35;
  public static int valueG3x = 4;
  public static int valueG5 = 4;
  public static int valueG6x = 0;
  public static int valueG7 = 52;
  public static int valueH0x = 14;
  public static int valueH1 = 36;
  public static int valueH3x = 5;
  public static int valueH4 = 0;
  public static int valueH5 = 5;
  public static int valueH6x = 1;
  public static int valueH7 = 53;
  public static int valueI0x = 15;
  public static int valueI1 = 37;
  public static int valueI3 = 7;
  public static int valueI4 = 1;
  public static int valueI5 = 6;
  public static int valueI6x = 2;
  public static int valueI7 = 54;
  public static int valueJ0x = 16;
  /**
   * Jumps from valueI1 = 37 to 39, so no 1-suffixed field in this run holds 38. Code that walks
   * these fields in declaration order must not assume each step adds one.
   */
  public static int valueJ1 = 39;
  public static int valueJ3x = 8;
  public static int valueJ4 = 2;
  public static int valueJ5 = 7;
  public static int valueJ6x = 3;
  public static int valueJ7 = 55;
  public static int valueK0x = 17;
  public static int valueK1 = 40;
  public static int valueK3x = 9;
  public static int valueK5 = 8;
  public static int valueK6x = 4;
  public static int valueK7 = 56;
  /**
   * valueL0x and valueL0y are distinct fields holding 0 and 18. The x and y endings only keep the
   * names apart, so changing one never moves the other.
   */
  public static int valueL0x = 0;
  public static int valueL0y = 18;
  public static int valueL1 = 41;
  public static int valueL3x = 10;
  public static int valueL4 = 0;
  public static int valueL5 = 9;
  public static int valueL6x = 5;
  public static int valueL7 = 57;
  public static int valueM0x = 1;
  public static int valueM0y = 19;
  public static int valueM4 = 1;
  public static int valueM6x = 6;
  public static int valueM7 = 58;
  public static int valueN0x = 2;
  public static int valueN0y = 20;
  public static int valueN3x = 0;
  public static int valueN4 = 2;
  public static int valueN6x = 7;
  public static int valueN7 = 59;
  public static int valueOx = 3;
  public static int valueO0x = 21;
  public static int valueO1x = 0;
  public static int valueO2x = 0;
  public static int valueO3x = 1;
  public static int valueO5 = 2;
  public static int valueO6x = 8;
  public static int valueO7 = 60;
  public static int valuePx = 4;
  public static int valueP0x = 23;
  public static int valueP1 = 1;
  public static int valueP2x = 1;
  public static int valueP3x = 2;
  public static int valueP4 = 0;
  public static int valueP5 = 3;
  public static int valueP6x = 9;
  public static int valueP7 = 61;
  public static int valueQ = 5;
  public static int valueQ1 = 2;
  public static int valueQ2x = 2;
  public static int valueQ3x = 3;
  public static int valueQ4 = 1;
  public static int valueQ5x = 4;
  public static int valueQ6x = 10;
  /**
   * Jumps from valueP7 = 61 to 64, so no 7-suffixed field holds 62 or 63. An array read through
   * valueQ7 needs at least 65 entries, while valueP7 only needs 62.
   */
  public static int valueQ7 = 64;
  public static int valueR = 6;
  public static int valueR3x = 4;
  public static int valueR4x = 2;
  public static int valueR5x = 5;
  public static int valueR6x = 11;
  public static int valueR7 = 65;
  public static int valueS = 7;
  public static int valueS1 = 0;
  public static int valueS3x = 5;
  public static int valueS5x = 6;
  public static int valueS6x = 12;
  public static int valueS7 = 66;
  public static int valueT1x = 8;
  public static int valueT0x = 3;
  public static int valueT1 = 1;
  public static int valueT3 = 6;
  public static int valueT4 = 0;
  public static int valueT6x = 13;
  public static int valueT7 = 67;
  public static int valueU3 = 7;
  public static int valueU4 = 1;
  public static int valueU6x = 14;
  public static int valueU7 = 68;
  /**
   * valueV0x, valueV1x and valueV2x all hold 0, and several other fields do too. Equal values are
   * allowed because each field may be paired with a different array. Reading position 0 only
   * requires that array to be non-empty, which attrsD and attrsZ are not.
   */
  public static int valueV0x = 0;
  public static int valueV1x = 0;
  public static int valueV2x = 0;
  public static int valueV3x = 8;
  public static int valueV4x = 2;
  public static int valueV6x = 15;
  public static int valueV7 = 69;
  public static int valueWx = 0;
  public static int valueW1x = 1;
  public static int valueW2x = 1;
  public static int valueW3x = 9;
  public static int valueW4 = 3;
  public static int valueW5x = 0;
  public static int valueW6x = 16;
  public static int valueW7 = 70;
  public static int valueX7x = 1;
  public static int valueX1x = 2;
  public static int valueX2 = 2;
  public static int valueX4 = 4;
  public static int valueX5x = 1;
  public static int valueX6x = 17;
  public static int valueX7 = 71;
  public static int valueYx = 2;
  public static int valueY0x = 0;
  public static int valueY2x = 3;
  public static int valueY3x = 0;
  public static int valueY5x = 2;
  public static int valueY6x = 18;
  public static int valueY7 = 72;
  public static int valueZ0x = 1;
  public static int valueZ2x = 4;
  public static int valueZ3 = 1;
  public static int valueZ5x = 3;
  public static int valueZ6x = 19;
  /**
   * This is the largest position among the index fields, so the array read with it needs at least
   * 74 entries. attrsEx, with 127, qualifies, while any array with one entry or none does not.
   */
  public static int valueZ7 = 73;
  /**
   * Array fields start here. Each array is built once during class initialization, and every read
   * sees that same instance until the field is reassigned, so writing into an element changes it
   * for all readers. attrsA has 29 ids in ascending order, at positions 0 to 28. The id 2130969061
   * sits at position 12 here but at 0 in attrsK1 and at 1 in attrsL1, so a position has meaning
   * only for its own array.
   */
  public static int[] attrsA = new int[] { 
      2130968671, 2130968679, 2130968680, 2130968945, 2130968946, 2130968947, 2130968948,
      2130968949, 2130968950, 2130968994, 2130969026, 2130969027, 2130969061, 2130969198, 2130969206, 2130969214,
      2130969215, 2130969219, 2130969241, 2130969271, 2130969404, 2130969694, 2130969765, 2130969786, 2130969787,
      2130969988, 2130969992, 2130970141, 2130970155 };
  /**
   * Holds a single id, so 0 is the only position that can be read from it. Any index field above 0
   * used here throws.
   */
  public static int[] attrsB = new int[] { 
      16842931 };
  /**
   * Also a single entry. Its id, 16843071, recurs in attrsS0, attrsC1, attrsD1 and attrsF1, among
   * others, so an id can belong to several arrays, each of which keeps its own order.
   */
  public static int[] attrsC = new int[] { 
      16843071 };
  /**
   * An empty array of length 0, so it has no valid position at all. Reading any index field
   * against it throws ArrayIndexOutOfBoundsException, while a loop bounded by its length runs zero
   * times.
   */
  public static int[] attrsD = new int[0];
  /**
   * Six entries, at positions 0 to 5. Its first two ids, 2130968671 and 2130968679, are also the
   * first two of attrsA. Position 2 already differs, though: 2130968859 here against 2130968680
   * there. A shared prefix does not make positions interchangeable beyond it.
   */
  public static int[] attrsE = new int[] { 
      2130968671, 2130968679, 2130968859, 2130969198, 2130969992, 2130970155 };
  public static int[] attrsF = new int[] { 
      2130969095, 2130969248 };
  public static int[] attrsG = new int[] { 
      16842994, 2130968750, 2130968753, 2130969392, 2130969393, 2130969689, 2130969895,
      2130969915 };
  /**
   * Holds the same six ids in the same order as attrsI5, but as a separate array. The two fields
   * refer to different objects, so == between them is false and a write into one leaves the other
   * unchanged.
   */
  public static int[] attrsH = new int[] { 
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  /**
   * Two entries, ending in 16843161. That id is also the only entry of attrsJ5 and the first of
   * attrsJ, so it sits at position 1 here and at position 0 in both of those.
   */
  public static int[] attrsI = new int[] { 
      16842960, 16843161 };
  public static int[] attrsJ = new int[] { 
      16843161, 16843849, 16843850, 16843851 };
  /**
   * Nine entries in ascending order. The three smaller ids, 16842964 to 16844096, fill positions 0
   * to 2, and the six larger ones fill 3 to 8. To reach any of the larger ids, an index field must
   * be at least 3.
   */
  public static int[] attrsK = new int[] { 
      16842964, 16843919, 16844096, 2130969061, 2130969096, 2130969381, 2130969382, 2130969383,
      2130969963 };
  public static int[] attrsU = new int[] { 
      2130969954, 2130969955, 2130969959, 2130969960 };
  public static int[] attrsV = new int[] { 
      2130969377, 2130969378, 2130969379 };
  /**
   * A second empty array. Like attrsD it has length 0 and no valid position, yet it is a separate
   * instance, so the two are not ==.
   */
  public static int[] attrsZ = new int[0];
  public static int[] attrsAx = new int[] { 
      16843033, 2130969942, 2130970138, 2130970139 };
  public static int[] attrsBx = new int[] { 
      16843074, 2130970131, 2130970132, 2130970133 };
  public static int[] attrsCx = new int[] { 
      16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
  public static int[] attrsDx = new int[] { 
      16842804, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130969039,
      2130969040, 2130969041, 2130969042, 2130969044, 2130969045, 2130969046, 2130969047, 2130969065, 2130969132,
      2130969168, 2130969178, 2130969301, 2130969385, 2130970046, 2130970101 };
  /**
   * 127 entries, at positions 0 to 126, so every index field's value is in range here. Two small
   * ids lead and the rest ascend. Positions stay packed where the id values skip, as in the step
   * from 2130968591 to 2130968593, which are neighbours at positions 14 and 15.
   */
  public static int[] attrsEx = new int[] { 
      16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
      2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594,
      2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
      2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968618,
      2130968624, 2130968625, 2130968626, 2130968627, 2130968655, 2130968722, 2130968742, 2130968743, 2130968744,
      2130968745, 2130968746, 2130968755, 2130968756, 2130968805, 2130968816, 2130968872, 2130968873, 2130968874,
      2130968876, 2130968877, 2130968878, 2130968879, 2130968904, 2130968906, 2130968928, 2130968960, 2130969017,
      2130969022, 2130969023, 2130969029, 2130969034, 2130969052, 2130969053, 2130969057, 2130969058, 2130969060,
      2130969214, 2130969233, 2130969388, 2130969389, 2130969390, 2130969391, 2130969394, 2130969395, 2130969396,
      2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969726, 2130969727, 2130969728,
      2130969764, 2130969766, 2130969794, 2130969796, 2130969797, 2130969798, 2130969837, 2130969842, 2130969844,
      2130969845, 2130969926, 2130969927, 2130970007, 2130970069, 2130970071, 2130970072, 2130970073, 2130970075,
      2130970076, 2130970077, 2130970078, 2130970089, 2130970090, 2130970158, 2130970159, 2130970162, 2130970163,
      2130970217, 2130970233, 2130970234, 2130970235, 2130970236, 2130970237, 2130970238, 2130970239, 2130970240,
      2130970241, 2130970242 };
  public static int[] attrsFx = new int[] { 
      2130968653, 2130968672, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687,
      2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697,
      2130968698, 2130968699, 2130969216, 2130969217, 2130969300, 2130969618, 2130969622, 2130969703, 2130969705,
      2130970215, 2130970216 };
  public static int[] attrsGx = new int[] { 
      16843065, 2130969203, 2130969242, 2130969247, 2130969633, 2130969886, 2130969888,
      2130970172, 2130970175, 2130970182 };
  public static int[] attrsQ = new int[] { 
      2130968622, 2130968681, 2130969061, 2130969114, 2130969115, 2130969116, 2130969117,
      2130969118, 2130969119, 2130969120, 2130969207, 2130969627, 2130969693, 2130969718, 2130969720, 2130969721,
      2130969808 };
  public static int[] attrsR = new int[] { 
      16843072, 2130968935, 2130969265, 2130969849, 2130969857 };
  public static int[] attrsS = new int[] { 
      16843039, 16843040, 16843840, 2130968681, 2130968708, 2130968709, 2130968710, 2130968711,
      2130968712, 2130968714, 2130968715, 2130968716, 2130968717, 2130969190, 2130969558, 2130969559, 2130969560,
      2130969718, 2130969720, 2130969721, 2130969725, 2130969849, 2130969857, 2130969882 };
  public static int[] attrsQ0 = new int[] { 
      2130968631 };
  public static int[] attrsR0 = new int[] { 
      2130969793, 2130969880 };
  public static int[] attrsS0 = new int[] { 
      16843071, 16843072, 2130968776, 2130968777, 2130968778, 2130968782, 2130968783,
      2130968786, 2130968951, 2130968952, 2130968954, 2130968955, 2130968957 };
  public static int[] attrsU0 = new int[] { 
      2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794,
      2130968795, 2130968796, 2130968797, 2130968798 };
  public static int[] attrsW0 = new int[] { 
      16843016, 2130968802, 2130968803, 2130968804 };
  public static int[] attrsX0 = new int[] { 
      16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968808,
      2130968809, 2130968813, 2130968814, 2130968817, 2130968818, 2130968819, 2130968821, 2130968822, 2130968823,
      2130968824, 2130968825, 2130968826, 2130968827, 2130968832, 2130968833, 2130968834, 2130968836, 2130968852,
      2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130969079, 2130969204, 2130969220,
      2130969225, 2130969817, 2130969849, 2130969857, 2130969891, 2130970091, 2130970106 };
  public static int[] attrsM1 = new int[] { 
      2130968807, 2130968828, 2130968829, 2130968830, 2130969846, 2130969916, 2130969918 };
  public static int[] attrsN1 = new int[] { 
      2130969243, 2130969245, 2130969246 };
  public static int[] attrsR1 = new int[] { 
      2130968848, 2130968851 };
  public static int[] attrsU1 = new int[] { 
      2130968849, 2130969596, 2130969847 };
  public static int[] attrsY1 = new int[] { 
      2130968863, 2130968864, 2130968865, 2130968958, 2130969098, 2130969099, 2130969100,
      2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969113, 2130969180, 2130969621, 2130969826,
      2130969828, 2130969964, 2130970141, 2130970143, 2130970144, 2130970151, 2130970154, 2130970157 };
  public static int[] attrsZ1 = new int[] { 
      2130969315, 2130969316 };
  public static int[] attrsA1 = new int[] { 
      16843173, 16843551, 16844359, 2130968632, 2130969296 };
  public static int[] attrsB1 = new int[] { 
      16843015, 2130968747, 2130968758, 2130968759 };
  public static int[] attrsC1 = new int[] { 
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
      16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
      16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968640,
      2130968703, 2130968704, 2130968705, 2130968800, 2130968940, 2130968941, 2130969038, 2130969148, 2130969149,
      2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
      2130969159, 2130969160, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969194, 2130969317,
      2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
      2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
      2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
      2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
      2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362,
      2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372,
      2130969375, 2130969380, 2130969683, 2130969684, 2130969734, 2130969747, 2130969757, 2130969788, 2130969789,
      2130969790, 2130970185, 2130970187, 2130970189, 2130970222 };
  public static int[] attrsD1 = new int[] { 
      16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
      16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
      16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968703, 2130968704, 2130968705, 2130968800,
      2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968937, 2130968940, 2130968941, 2130969148,
      2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
      2130969158, 2130969159, 2130969160, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969194,
      2130969309, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
      2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
      2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
      2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351,
      2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
      2130969361, 2130969362, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370,
      2130969371, 2130969372, 2130969375, 2130969376, 2130969380 };
  public static int[] attrsE1 = new int[] { 
      2130968943, 2130969752 };
  public static int[] attrsF1 = new int[] { 
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
      16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
      16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
      2130968637, 2130968640, 2130968703, 2130968704, 2130968705, 2130968800, 2130968936, 2130968940, 2130968941,
      2130969015, 2130969038, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154,
      2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969162, 2130969163, 2130969164,
      2130969165, 2130969166, 2130969194, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322,
      2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331,
      2130969332, 2130969333, 2130969334, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341,
      2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
      2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969359, 2130969360,
      2130969361, 2130969362, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370,
      2130969371, 2130969372, 2130969375, 2130969380, 2130969683, 2130969684, 2130969734, 2130969747, 2130969757,
      2130969790, 2130970187, 2130970189 };
  public static int[] attrsG1 = new int[] { 
      2130969295, 2130969962 };
  public static int[] attrsH1 = new int[] { 
      16842931, 2130969312, 2130969313, 2130969314, 2130969363, 2130969373, 2130969374 };
  public static int[] attrsI1 = new int[] { 
      2130968652, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993,
      2130968995, 2130968996, 2130968997, 2130969629 };
  public static int[] attrsJ1 = new int[] { 
      2130968649, 2130968650, 2130968700, 2130968871, 2130969043, 2130969189, 2130969925,
      2130970112 };
  public static int[] attrsK1 = new int[] { 
      2130969061 };
  public static int[] attrsL1 = new int[] { 
      2130968862, 2130969061, 2130969106, 2130969107, 2130969204, 2130969891, 2130969905 };
  public static int[] attrsM1x = new int[] { 
      2130968706, 2130968707 };
  public static int[] attrsP1 = new int[] { 
      16842766, 2130968681, 2130968682, 2130968721, 2130969061, 2130969079, 2130969121,
      2130969122, 2130969204, 2130969218, 2130969620, 2130969783, 2130969817, 2130969849, 2130969857, 2130969891,
      2130970207 };
  public static int[] attrsQ1 = new int[] { 
      2130968706 };
  public static int[] attrsS1 = new int[] { 
      2130969282, 2130969386 };
  public static int[] attrsT1 = new int[] { 
      2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
      2130969176 };
  public static int[] attrsU1x = new int[] { 
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969167, 2130969177, 2130969178,
      2130969179, 2130970194 };
  public static int[] attrsV1 = new int[] { 
      16843017, 16843264, 2130969182 };
  /**
   * 16842961 is at position 2 here but at position 1 in attrsA2, which lacks the middle id
   * 16842960. An index field that fits one of the two arrays is one off for the other.
   */
  public static int[] attrsZ1x = new int[] { 
      16842755, 16842960, 16842961 };
  public static int[] attrsA2 = new int[] { 
      16842755, 16842961 };
  public static int[] attrsB2 = new int[] { 
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
      16844049, 16844050, 16844051 };
  public static int[] attrsC2 = new int[] { 
      16843173, 16844052 };
  public static int[] attrsD2 = new int[] { 
      2130968634, 2130968718, 2130968740, 2130968959, 2130968983, 2130969234, 2130969235,
      2130969236, 2130969237, 2130969716, 2130969819, 2130969820, 2130969822, 2130970225 };
  /**
   * Eight entries. attrsS holds seven of these ids but not 2130969723, so the two arrays cannot
   * share positions. For example, 2130969725 is at position 7 here.
   */
  public static int[] attrsE2 = new int[] { 
      2130969558, 2130969559, 2130969560, 2130969718, 2130969720, 2130969721, 2130969723,
      2130969725 };
  public static int[] attrsF2 = new int[] { 
      16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
      16843560, 16843770, 16843840, 2130968987, 2130969186, 2130969683, 2130969685, 2130970185, 2130970187,
      2130970189 };
  /**
   * Has 21 entries, like attrsI2, and the first 16 match that array position for position. At
   * position 16 they diverge, with 2130970227 here against 2130970226 there, so any position from
   * 16 up reads a different id depending on which of the two arrays is used.
   */
  public static int[] attrsG2 = new int[] { 
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
      16843840, 2130968987, 2130969186, 2130969683, 2130969685, 2130970187, 2130970189, 2130970227, 2130970228,
      2130970229, 2130970230, 2130970231 };
  public static int[] attrsH2 = new int[] { 
      2130968987, 2130969038, 2130969186, 2130969293, 2130969685, 2130969734, 2130969741,
      2130969742, 2130969743, 2130969744, 2130969919, 2130970187 };
  public static int[] attrsI2 = new int[] { 
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
      16843840, 2130968987, 2130969186, 2130969683, 2130969685, 2130970187, 2130970189, 2130970226, 2130970227,
      2130970228, 2130970229, 2130970230 };
  public static int[] attrsJ2 = new int[] { 
      2130969186, 2130969685, 2130969686, 2130969687, 2130969706, 2130969708, 2130969709,
      2130970191, 2130970192, 2130970193, 2130970219, 2130970220, 2130970221 };
  public static int[] attrsK2 = new int[] { 
      16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
      2130968703, 2130968704, 2130968705, 2130968800, 2130968940, 2130968941, 2130969194, 2130969317, 2130969318,
      2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
      2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
      2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
      2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969352, 2130969353, 2130969354, 2130969355,
      2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969364, 2130969365,
      2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969375, 2130969380,
      2130969619, 2130969624, 2130969632, 2130969636 };
  public static int[] attrsL2 = new int[] { 
      16842927, 16842948, 16843046, 16843047, 16843048, 2130969027, 2130969032, 2130969625,
      2130969889 };
  public static int[] attrsM2 = new int[] { 
      16842931, 16842996, 16842997, 16843137 };
  public static int[] attrsN2 = new int[] { 
      2130969240, 2130969244, 2130970181 };
  public static int[] attrsR2 = new int[] { 
      16843436, 16843437 };
  public static int[] attrsS2 = new int[] { 
      2130968674, 2130968675, 2130968676, 2130968677, 2130968681 };
  public static int[] attrsT2 = new int[] { 
      2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573 };
  public static int[] attrsU2 = new int[] { 
      16843296, 16843916, 2130969051, 2130969911, 2130969912, 2130969913, 2130969914 };
  public static int[] attrsC2x = new int[] { 
      16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968681, 2130968682,
      2130968969, 2130969061, 2130969219, 2130969221, 2130969222, 2130969223, 2130969226, 2130969227, 2130969817,
      2130969849, 2130969857, 2130969980, 2130969981, 2130970156 };
  /**
   * Its ids 2130969846 and 2130969918 also appear in attrsM1, but at positions 4 and 6 there
   * against 2 and 3 here, because each array packs only its own members.
   */
  public static int[] attrsX2 = new int[] { 
      16842766, 2130968806, 2130969846, 2130969918 };
  public static int[] attrsC3 = new int[] { 
      16843277, 2130968681, 2130969001, 2130969002, 2130969003, 2130969004, 2130969700,
      2130969795, 2130970248, 2130970249, 2130970250 };
  public static int[] attrsM3 = new int[] { 
      16843191, 16843192, 16843193, 16843194, 2130969263, 2130969275, 2130969276, 2130969283,
      2130969284, 2130969289 };
  public static int[] attrsX3 = new int[] { 
      16843237, 2130968779, 2130968808, 2130968810, 2130968811, 2130968812, 2130968813,
      2130969817, 2130969849, 2130969857, 2130969956, 2130969980, 2130969981 };
  public static int[] attrsI3 = new int[] { 
      16843015, 2130968747, 2130968749, 2130968751, 2130968752, 2130968758, 2130968799,
      2130968815, 2130969084, 2130969091, 2130970209 };
  public static int[] attrsT3 = new int[] { 
      2130969957, 2130969958 };
  public static int[] attrsU3 = new int[] { 
      2130969028, 2130969030, 2130969031, 2130969033, 2130969302 };
  public static int[] attrsZ3 = new int[] { 
      2130968758, 2130970209 };
  /**
   * Two ids, 2130969849 and then 2130969857. The same pair appears in the same order inside larger
   * arrays such as attrsR, attrsS, attrsX0 and attrsJ4, at different positions in each; here they
   * are at 0 and 1.
   */
  public static int[] attrsC4 = new int[] { 
      2130969849, 2130969857 };
  public static int[] attrsF4 = new int[] { 
      2130970116, 2130970117, 2130970118, 2130970119, 2130970176, 2130970177, 2130970178 };
  public static int[] attrsG4 = new int[] { 
      16843958, 16844159, 2130969385 };
  public static int[] attrsK4 = new int[] { 
      16842804, 16844159, 2130969385 };
  public static int[] attrsO4 = new int[] { 
      2130968681, 2130968850, 2130969294 };
  public static int[] attrsS4 = new int[] { 
      2130969405, 2130969407, 2130969693, 2130969989, 2130970142 };
  public static int[] attrsY4 = new int[] { 
      16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
  public static int[] attrsZ4 = new int[] { 
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
      16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968633, 2130968944,
      2130969226, 2130969227, 2130969704, 2130969887, 2130970165 };
  public static int[] attrsA4 = new int[] { 
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969782,
      2130969982 };
  public static int[] attrsB4 = new int[] { 
      2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642 };
  public static int[] attrsC4x = new int[] { 
      2130968637, 2130968640, 2130969038, 2130969682, 2130969684, 2130969734, 2130969788,
      2130969789, 2130969790, 2130970187 };
  public static int[] attrsD4 = new int[] { 
      2130969707, 2130969710 };
  public static int[] attrsE4 = new int[] { 
      2130968646, 2130968984, 2130969309, 2130969643, 2130969683, 2130969892 };
  public static int[] attrsF4x = new int[] { 
      2130969005, 2130969310 };
  public static int[] attrsG4x = new int[] { 
      2130970043, 2130970044, 2130970045 };
  public static int[] attrsH4 = new int[] { 
      16843093, 16843097, 16843173, 2130969557, 2130969849 };
  public static int[] attrsI4 = new int[] { 
      2130968615, 2130968681, 2130969061, 2130969261, 2130969262, 2130969267, 2130969268,
      2130969272, 2130969273, 2130969274, 2130969286, 2130969287, 2130969288, 2130969289, 2130969299, 2130969626 };
  public static int[] attrsJ4 = new int[] { 
      2130969197, 2130969270, 2130969628, 2130969718, 2130969723, 2130969725, 2130969849,
      2130969857 };
  public static int[] attrsK4x = new int[] { 
      16842931, 16842964, 16842973, 16843039, 2130968724, 2130969030, 2130969031, 2130969049,
      2130969061, 2130969197, 2130969262, 2130969264, 2130969266, 2130969267, 2130969268, 2130969269, 2130969274,
      2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969285, 2130969287,
      2130969289, 2130969290, 2130969626, 2130969849, 2130969857, 2130969983, 2130969984, 2130969985, 2130969986,
      2130970166 };
  public static int[] attrsL4 = new int[] { 
      2130968847, 2130970041 };
  public static int[] attrsM4 = new int[] { 
      2130968654, 2130969035, 2130969036, 2130969037, 2130969384, 2130969615, 2130969623,
      2130969688, 2130969698, 2130969712, 2130969818, 2130969937, 2130969938, 2130969939, 2130969940, 2130969941,
      2130970167, 2130970168, 2130970169 };
  public static int[] attrsN4 = new int[] { 
      16843126, 16843465, 2130969715 };
  public static int[] attrsO4x = new int[] { 
      2130969953 };
  public static int[] attrsP4 = new int[] { 
      16842972, 16843551, 2130969351, 2130969683, 2130970222 };
  public static int[] attrsQ4 = new int[] { 
      2130969596 };
  public static int[] attrsS4x = new int[] { 
      2130969634, 2130970214 };
  public static int[] attrsT4 = new int[] { 
      2130969717, 2130969724 };
  public static int[] attrsU4 = new int[] { 
      16842948, 16842987, 16842993, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
      2130969311, 2130969815, 2130969924, 2130969943 };
  public static int[] attrsW4 = new int[] { 
      2130969250 };
  public static int[] attrsX4 = new int[] { 
      2130968713 };
  public static int[] attrsZ4x = new int[] { 
      16842804, 16843087, 16843088, 2130968681, 2130969006, 2130969008, 2130969061, 2130969181,
      2130969205, 2130969693, 2130969980, 2130969981, 2130970140 };
  public static int[] attrsA5 = new int[] { 
      16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968638,
      2130968639, 2130968656, 2130968670, 2130968681, 2130968852, 2130968933, 2130969007, 2130969192, 2130969197,
      2130969205, 2130969228, 2130969308, 2130969791, 2130969792, 2130969834, 2130969835, 2130969836, 2130969987,
      2130969998, 2130970208, 2130970223 };
  public static int[] attrsB5 = new int[] { 
      2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968970, 2130968971,
      2130968972, 2130968973, 2130968974 };
  public static int[] attrsM5 = new int[] { 
      2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957,
      2130969849, 2130969857, 2130969980, 2130969981 };
  public static int[] attrsN5 = new int[] { 
      16843039, 16843040, 16843840, 2130968681, 2130968708, 2130968963, 2130969849, 2130969857 };
  public static int[] attrsT5 = new int[] { 
      16842766, 16842788, 16843078, 16843486, 16843487, 2130969195, 2130969196, 2130969297,
      2130969298, 2130969635, 2130970113, 2130970114, 2130970115, 2130970120, 2130970121, 2130970122, 2130970126,
      2130970127, 2130970128, 2130970129, 2130970130, 2130970134, 2130970135, 2130970136, 2130970172, 2130970173,
      2130970174, 2130970179, 2130970180, 2130970181 };
  public static int[] attrsU5 = new int[] { 
      2130969921, 2130969922, 2130969923 };
  public static int[] attrsV5 = new int[] { 
      16843039, 2130968613, 2130968642, 2130968678, 2130968681, 2130968682, 2130969061,
      2130969616, 2130969849, 2130969857 };
  public static int[] attrsG5 = new int[] { 
      16842930, 16843126, 16843131, 16843362, 2130969765 };
  public static int[] attrsH5 = new int[] { 
      16842960, 2130968942 };
  /**
   * Its contents match attrsH entry for entry, so java.util.Arrays.equals on the two returns true
   * even though == returns false.
   */
  public static int[] attrsI5 = new int[] { 
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  public static int[] attrsJ5 = new int[] { 
      16843161 };
  public static int[] attrsK5 = new int[] { 
      2130969009 };
  public static int[] attrsL5 = new int[] { 
      16843044, 16843045, 16843074, 2130969894, 2130969936, 2130970003, 2130970004, 2130970008,
      2130970123, 2130970124, 2130970125, 2130970171, 2130970183, 2130970184 };
  /**
   * Single id 2130970209. It is at position 1 in attrsZ3 and at position 10, the last, in the
   * 11-entry attrsI3, so no single index field fits all three arrays.
   */
  public static int[] attrsM5x = new int[] { 
      2130970209 };
  public static int[] attrsN5x = new int[] { 
      16842754, 16842994, 16843087 };
  public static int[] attrsO5 = new int[] { 
      2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017,
      2130970018, 2130970019, 2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026,
      2130970027, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970034, 2130970035, 2130970037,
      2130970038, 2130970039 };
  public static int[] attrsP5 = new int[] { 
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
      16843108, 16843692, 16844165, 2130969168, 2130969178, 2130970046, 2130970101 };
  public static int[] attrsD6 = new int[] { 
      2130970096 };
  /**
   * Its first seven ids, 16842766 through 16843098, take positions 0 to 6. An index field meant
   * for one of the larger ids here must be 7 or more.
   */
  public static int[] attrsF6 = new int[] { 
      16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968729,
      2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738,
      2130968739, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968985, 2130968986,
      2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969085,
      2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969092, 2130969093, 2130969097, 2130969199,
      2130969200, 2130969201, 2130969202, 2130969210, 2130969211, 2130969212, 2130969213, 2130969729, 2130969730,
      2130969731, 2130969732, 2130969733, 2130969749, 2130969750, 2130969751, 2130969779, 2130969780, 2130969781,
      2130969849, 2130969857, 2130969946, 2130969947, 2130969948, 2130969949, 2130969950, 2130969951, 2130969952,
      2130969995, 2130969996, 2130969997 };
  public static int[] attrsA7 = new int[] { 
      16842804, 2130969077, 2130969078 };
  /**
   * The run 2130968945 through 2130968950 sits at positions 5 to 10 here, but at 3 to 8 in attrsA.
   * Reusing attrsA's position for the same id would land two entries early in this array.
   */
  public static int[] attrsE7 = new int[] { 
      16842927, 16843072, 2130968748, 2130968860, 2130968861, 2130968945, 2130968946,
      2130968947, 2130968948, 2130968949, 2130968950, 2130969404, 2130969406, 2130969617, 2130969626, 2130969691,
      2130969692, 2130969765, 2130969988, 2130969990, 2130969991, 2130970141, 2130970145, 2130970146, 2130970147,
      2130970148, 2130970149, 2130970150, 2130970152, 2130970153 };
  public static int[] attrsF7 = new int[] { 
      16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968681,
      2130969890 };
  public static int[] attrsG7 = new int[] { 
      16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
      16843770, 16843840, 2130970185 };
  public static int[] attrsH7 = new int[] { 
      16842960, 2130968662, 2130968938, 2130968939, 2130969055, 2130969310, 2130969680,
      2130969734, 2130969944, 2130970186, 2130970188 };
  /**
   * 2130968942 is at position 0 here and at position 1 in attrsH5, which puts 16842960 ahead of
   * it.
   */
  public static int[] attrsI7 = new int[] { 
      2130968942, 2130969804, 2130969805, 2130969806, 2130969807 };
  public static int[] attrsJ7 = new int[] { 
      16842752, 16842970, 2130969719, 2130969722, 2130970111 };
  public static int[] attrsK7 = new int[] { 
      16842964, 2130968681, 2130968682 };
  /**
   * Single id 16842948. It is at position 0 in attrsC1, attrsD1, attrsF1, attrsK2 and attrsU4, but
   * at position 1 in attrsL2, where 16842927 comes ahead of it.
   */
  public static int[] attrsL7 = new int[] { 
      16842948 };
  /**
   * Three ids ending the arrays. 16842960 at position 0 also opens attrsI and attrsH5, while
   * 16842994 and 16842995 fill positions 1 and 2.
   */
  public static int[] attrsM7 = new int[] { 
      16842960, 16842994, 16842995 };
}
