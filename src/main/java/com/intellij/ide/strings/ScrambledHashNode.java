/*
 * Keeps a static table of nodes holding 64-bit values and reads bit ranges out of each value after
 * moving every set bit by that bit's entry in a shift table. The static blocks first build 64
 * single-bit masks, then fill the instances Vector through populateInstances, record its size in
 * instanceCount and sort it by bits 56 to 63 of each node's mixed value. internNode turns bits 52
 * to 63 of a value, mixed with the current static shift table, into an index below instanceCount
 * or appends a new node; reindex and installShiftTable re-sort the table, update the count or the
 * shared shift table, and then call back into EncryptedStringTable. Each node keeps the shift
 * table current when it was built, links to a next ChainLink through appendNode, and advance XORs
 * delta and salt into every node down the chain while returning bits 8 to 55 from before the
 * update. equals, hashCode and precedes all read the same mixed value, so one stored value under
 * two different shift tables can compare differently.
 */
package com.intellij.ide.strings;

import java.util.Vector;

/**
 * Chainable hash node holding a 64-bit value. The class keeps a
 * static, sorted table of nodes and reads bit ranges out of a
 * node's value through a shared bit-shift table.
 */
public class ScrambledHashNode implements ChainLink {

  //Table of hash nodes.
  private static Vector instances;

  //Bit offset used to calculate an index into the instances table.
  private static int bitOffset = 52;

  //Single-bit masks, one for each bit of a long.
  private static long[] bitMasks = new long[64];

  //Lock object
  private static Object lock;

  //Cache used to store tags associated with hash node instances
  // if any.
  private static Vector tags;

  //Number of nodes in the instances table that can be looked up
  // by index.
  private static int instanceCount;

  //Clone interval.
  private static int cloneInterval = 128;

  //Max depth allowed during sort.
  private static int maxDepth = 17;

  //Static reference to shift instructions.
  static int[] shiftTable;

  static {

    //One mask per bit, starting with the least significant bit.
    long currentBit = 0x01;
    // Runs once per slot of the 64-entry array, so bitMasks[i] ends up as 1L shifted left by i:
    // bitMasks[0] is 1, bitMasks[3] is 8 and bitMasks[63] is the sign bit, Long.MIN_VALUE. Java
    // runs static blocks in textual order, and this block sits above the one that builds the
    // instances, so the masks are filled before any node constructor stores a reference to them or
    // mixBits reads them during the first sort.
    for(int i=0;i<bitMasks.length;i++){
      // The int literal 0x01 is widened to long, so shifting it up to position 63 stays inside 64
      // bits; the last shift, after bit 63, yields 0 but is never stored because the loop ends.
      // The bitMasks array, bitOffset, cloneInterval and maxDepth get their values from
      // declarations placed above both static blocks, so those values are already set when
      // populateInstances and sortInstances run during class initialisation.
      bitMasks[i] = currentBit;
      //Move to the next more significant bit.
      currentBit <<= 1;
    }
  }

  static {

    //Create the shared lock object.
    lock = new Object();

    //Create cache used to store tags associated with instances
    // if any.
    tags = new Vector();

    //Create the table of hash nodes.
    instances = new Vector();

    //Initialize instances.
    populateInstances();

    //Initialize instance cache size.
    instanceCount = instances.size();

    //Sort instances according to hash order.
    sortInstances();
  }

  //Hash state of this node.
  private long hashValue;

  //Local reference to shared or custom shift table used
  // when encoding and decoding values.
  private int[] shifts;

  //Reference to the static bit mask array, passed to the
  // mixBits() method.
  private long[] masks;

  //
  // Hash Node Chain Instance Members
  //

  private ChainLink next;
  /**
   * Starts at 0, so until setSalt is called, advance XORs only delta into hashValue. Each node has
   * its own salt, and advance hands the original delta, not delta ^ salt, to the next node, so
   * every node in a chain mixes in only its own salt.
   */
  private long salt;

  /**
   * Returns the shared lock object.
   *
   * @return lock object instance.
   */
  public static Object getLock(){
      // Only hands out the shared object; none of the methods in this class synchronize on it.
      // Each Vector call is synchronized on its own Vector, but a sequence such as reindex's size
      // read, sort and callback runs as separate steps.
      return lock;
  }

  /**
   * Creates two nodes and joins them through
   * `EncryptedStringTable.resolve`.
   *
   * @param keyStructure value of the first node.
   * @param masterKey value of the second node.
   * @param tag object reference to keep in the static tag
   *            list, ignored when null.
   * @return the joined `ChainLink` instance.
   */
  public static ChainLink pairOf(long keyStructure, long masterKey, Object tag){

    // Any keyStructure above zero enables the table, while zero or any negative value disables it;
    // for example 1 enables, and 0 or -5 disables. The flag is set before either node is built.
    EncryptedStringTable.setEnabled(keyStructure > 0);

    // Both nodes are built with newNode rather than internNode, so they are never looked up in the
    // instances table or added to it, and each one keeps the static shift table current at this
    // call.
    ChainLink primaryNode = newNode(keyStructure);
    // masterKey gets the same treatment. The two nodes are separate objects even when keyStructure
    // equals masterKey, but they capture the same shift table reference in this call, so equals
    // would then report them equal.
    ChainLink secondaryNode = newNode(masterKey);

    //Join the secondary node to the primary node.
    ChainLink mh = EncryptedStringTable.resolve(primaryNode, secondaryNode);

    //If a tag is specified, add it to cache.
    if(tag != null){

      //Add tag to cache.
      tags.addElement(tag);
    }

    //Return the joined ChainLink instance.
    return mh;
  }

  /**
   * Returns the cached node whose index is encoded in the
   * specified value, otherwise creates a new node for the value
   * and appends it to the instances table.
   *
   * @param hashValue value to look up or wrap in a new node.
   * @return cached or newly created node.
   */
  static ChainLink internNode(long hashValue){

    //Create table position reference
    int tPosition = (int)mixBits(hashValue, bitOffset,
            63, shiftTable, bitMasks);

    //If hash node exists in instance cache, return it.
    if(tPosition < instanceCount){

      //Return hash node instance with specified hash value.
      return (ChainLink)instances.elementAt(tPosition);

    }else {

      //If instance table has cloneable number of
      // offsets, clone shift table.
      if (instances.size() % cloneInterval == 0) {

        //Clone table.
        shiftTable = (int[]) shiftTable.clone();
      }

      //Create hash node instance for value.
      ScrambledHashNode hN = new ScrambledHashNode(hashValue);

      //Push hash node reference on to instance table.
      instances.addElement(hN);

      //Return the new hash node.
      return hN;
    }
  }

  /**
   * This method is used to create a new node for use as
   * a master key or a value nodes.
   *
   * @param hashValue for node.
   * @return `ScrambledHashNode` instance with specified `hashValue`.
   */
  private static ChainLink newNode(long hashValue){
    // Plain construction with no table lookup and no append. The node keeps the reference held in
    // the static shiftTable at the moment of the call, so nodes made before and after
    // installShiftTable mix their bits differently.
    return new ScrambledHashNode(hashValue);
  }

  /**
   * Records the current size of the instances table, re-sorts
   * it and then notifies the specified table.
   *
   * @param table table to notify.
   */
  static void reindex(EncryptedStringTable table){
    // Makes every node that internNode appended since the last count indexable; until this runs,
    // internNode treats an index at or above the old count as a miss even though the Vector
    // already holds those nodes. For example, with 300 counted nodes and 5 appended, instanceCount
    // becomes 305 here.
    instanceCount = instances.size();
    // Sorting after the count update means the positions internNode returns refer to the sorted
    // order, so a node's index can change across a reindex. Sorting does not change the size, so
    // instanceCount stays equal to the Vector size.
    sortInstances();
    // The callback runs only after both the count and the order are settled, so the table sees the
    // new layout when it reacts.
    table.onReindexed();
  }

  /**
   * Re-sorts the instances table, installs the shift table used
   * by nodes created afterwards and then notifies the specified
   * table.
   *
   * @param table table to notify.
   */
  static void installShiftTable(EncryptedStringTable table){
    // The sort runs before the new table is stored, so precedes still compares each node through
    // the shift array that node captured at construction. Installing a table never touches
    // existing nodes, so the order produced here does not depend on the entries written below.
    sortInstances();
    // Sixty-four entries, one per bit of a long and one per entry of bitMasks. mixBits loops over
    // shifts.length and indexes bitMasks with the same counter, so a table longer than 64 would
    // run past the mask array.
    int[] shiftValues = new int[64];
    // The array is stored before its entries are written. Nodes keep the reference rather than a
    // copy, so a node built later on this thread sees all 64 entries, while nodes built earlier
    // keep whatever array they captured.
    shiftTable = shiftValues;
    // Each entry gives how far bit i moves in mixBits: a negative entry shifts it left to a higher
    // bit and a positive entry shifts it right to a lower bit. An entry of -3 at index i sends bit
    // i to bit i + 3, and an entry of 3 sends it to bit i - 3.
    shiftValues[0] = -3;
    // For index i and entry s the bit lands on i - s. It is kept only while that target lies
    // between 0 and 63, because a left shift past bit 63 or a right shift below bit 0 discards it.
    shiftValues[1] = -16;
    // When two source bits land on the same target they are ORed together in mixBits, so the mixed
    // value keeps every input bit only while all 64 entries send their bits to distinct targets.
    shiftValues[2] = -38;
    shiftValues[3] = 3;
    // An entry of -1 or 1 moves a bit by one place. An entry of 0 would leave the bit where it is,
    // because mixBits skips both shift branches for 0.
    shiftValues[4] = -1;
    shiftValues[5] = 1;
    // Traced through mixBits: at index 6 an entry of -55 becomes a left shift of 55, since
    // (~(-55)) + 1 is 55, so bit 6 lands on bit 61 and stays inside the long.
    shiftValues[6] = -55;
    shiftValues[7] = -11;
    shiftValues[8] = -26;
    shiftValues[9] = -4;
    shiftValues[10] = -1;
    shiftValues[11] = 1;
    shiftValues[12] = -23;
    shiftValues[13] = 4;
    shiftValues[14] = -38;
    shiftValues[15] = -17;
    // mixBits negates negative entries with (~s) + 1, the two's-complement negation, so -13
    // becomes a left shift of 13. The shift distance is always between 1 and 63, which Java
    // applies to a long without masking it down.
    shiftValues[16] = -13;
    // A positive entry such as 16 at index 17 uses the unsigned right shift, so bit 17 lands on
    // bit 1 and no copies of the sign bit are filled in above it.
    shiftValues[17] = 16;
    shiftValues[18] = 11;
    shiftValues[19] = -23;
    shiftValues[20] = -8;
    shiftValues[21] = -25;
    shiftValues[22] = -31;
    shiftValues[23] = -22;
    shiftValues[24] = -13;
    shiftValues[25] = -37;
    shiftValues[26] = -34;
    shiftValues[27] = -16;
    shiftValues[28] = 8;
    shiftValues[29] = 13;
    shiftValues[30] = -20;
    shiftValues[31] = -13;
    shiftValues[32] = 17;
    shiftValues[33] = -22;
    shiftValues[34] = 26;
    shiftValues[35] = 23;
    shiftValues[36] = -27;
    shiftValues[37] = 13;
    shiftValues[38] = -3;
    shiftValues[39] = -20;
    shiftValues[40] = 38;
    shiftValues[41] = 3;
    shiftValues[42] = 23;
    shiftValues[43] = 16;
    shiftValues[44] = 13;
    shiftValues[45] = 22;
    shiftValues[46] = 25;
    shiftValues[47] = -9;
    shiftValues[48] = -9;
    shiftValues[49] = -2;
    shiftValues[50] = 20;
    // getShifts returns this same array object to any node built after this call, so writing into
    // the array it returns changes the mixing of every such node and of internNode's index
    // calculation, but not of the nodes built by populateInstances.
    shiftValues[51] = 2;
    shiftValues[52] = 38;
    shiftValues[53] = 31;
    shiftValues[54] = -4;
    shiftValues[55] = 22;
    shiftValues[56] = 9;
    shiftValues[57] = 9;
    shiftValues[58] = 4;
    shiftValues[59] = 20;
    shiftValues[60] = 34;
    shiftValues[61] = 55;
    shiftValues[62] = 37;
    // The last entry covers bit 63, the sign bit. Because mixBits uses the unsigned right shift
    // for positive entries, 27 here moves that bit down to bit 36 without extending the sign.
    shiftValues[63] = 27;
    // The table is notified only after the sort and after all 64 entries are written, so it
    // observes both the new order and the complete shift table.
    table.onShiftTableInstalled();
  }

  /**
   * Hash node constructor.
   *
   * Creates a new `ScrambledHashNode` instance holding the
   * specified `hashValue` and the current shift table.
   *
   * @param hashValue hash value used by hash
   *                  node.
   */
  private ScrambledHashNode(long hashValue){

      //Local reference to specified hash value.
      this.hashValue = hashValue;

      //Keep a reference to the current shift table.
      shifts = shiftTable;

      //Keep a reference to the static bit mask array.
      masks = bitMasks;
  }

  /**
   * Advances hash chain by one value.
   *
   * Reads bits 8 to 55 of the current hash value, then XORs
   * the hash value with `delta` and the salt and advances the
   * next node in the chain the same way.
   *
   * @param delta arbitrary long value.
   * @return bits 8 to 55 of the hash value before the update.
   */
  public long advance(long delta) {

    //Fetch the `projectedUID` of the node.
    long projectedUID = mixBits(hashValue, 8,
            55, shifts, masks);

    //Update the hash value with `delta` and the salt.
    hashValue ^= delta ^ salt;

    //If there is a next node, advance it too.
    if(this.next != null){

      //Call `advance` on next node, this will continue
      // until no next node exists.
      this.next.advance(delta);
    }

     // The value returned was computed before the XOR, so it reflects this node's state when the
     // call started, while the whole chain has already been advanced by now. Bits 8 to 55 give 48
     // bits, so the result lies between 0 and 2^48 - 1 and is never negative; a node with an empty
     // shifts array always returns 0.
     return projectedUID;

  }

  /**
   * Sets the value XORed into the hash value on each advance.
   *
   * @param salt long value.
   */
  public void setSalt(long salt){
    // Takes effect from the next advance and changes only this node. Every other node in the chain
    // keeps its own salt.
    this.salt = salt;
  }

  /**
   * Walks the chain recursively and hangs newLink after the tail. At each node visited, the this
   * != newLink test compares newLink with that node, so when every link is a ScrambledHashNode,
   * appending a node already in the chain changes nothing; for example, with A -> B,
   * A.appendNode(B) stops at B. Only the reference is stored, so any links that follow newLink
   * come along with it. Recursion depth grows with chain length.
   */
  public void appendNode(ChainLink newLink){

    //Do not allow hash node self-references.
    if(this != newLink){

      //If this is the last node in the chain...
      if(next == null) {

        //Set new link to `next` pointer.
        this.next = newLink;
      }
      //Otherwise go to next node in chain.
      else{

        //Advance to next link.
        next.appendNode(newLink);
      }
    }

  }

  /**
   * Uses bits 0 to 7 of the mixed value, so the result always lies between 0 and 255. equals
   * compares bits 0 to 55 of the same mixed value, so two nodes it reports equal also share their
   * low 8 bits and therefore their hash codes.
   */
  public int hashCode(){

    // With bitOffset 0 and mixOffset 7, mixBits shifts left by 56 to drop bits 8 to 63 and then
    // unsigned right by 56. For a mixed value ending in 0x1A3 the result is 0xA3, which is 163.
    int code = (int) mixBits(hashValue, 0,
            7, shifts, masks);

    // The long from mixBits fits in 8 bits, so the cast to int loses nothing. Nodes whose shifts
    // array is empty always return 0 here.
    return code;
  }

  /**
   * Determines if one node instance is equal to another
   * by comparing bits 0 to 55 of both hash values.
   *
   * @param obj an object to compare to current hash
   *             node instance.
   *
   * @return true if the compared bits of this node and
   * `obj` match.
   */
  public boolean equals(Object obj) {

    // The identity shortcut keeps a node equal to itself without computing any mixed value.
    if(this == obj){
      return true;

    }else if(obj instanceof ScrambledHashNode){

      //Mix this node's bits up to 55.
      long a = mixBits(this.hashValue, 0,
              55, this.shifts, this.masks);

      //Convert `obj` reference to hash node instance.
      ScrambledHashNode node = (ScrambledHashNode)obj;

      //Mix `obj` bits up to 55.
      long b = mixBits(node.hashValue, 0, 55,
              node.shifts, node.masks);

      // if A does not equals B, return false.
      if(a != b){
        // Any difference in bits 0 to 55 of the two mixed values makes the nodes unequal. Bits 56
        // to 63, which precedes compares, are ignored, so two equal nodes can still sort either
        // way. Each side mixes through its own shift table, so one stored value under two
        // different tables can compare unequal.
        return false;
      }

      //If were here, A equals B. Return true.
      return true;
    }

    // null and any object that is not a ScrambledHashNode, including other ChainLink
    // implementations, are never equal to this node.
    return false;
  }

  /**
   * This method is called by nodes in the instances
   * array as a comparator when sorting instances.
   *
   * @param obj an object reference. This reference
   *            is compared to determine an order.
   * @return false if bits 56 to 63 of this node are greater
   * than those of `obj`, otherwise true.
   */
  public boolean precedes(ChainLink obj) {

    // Identity returns true, which matches the tie rule below: a node compared with itself counts
    // as preceding.
    if(this == obj){
      return true;

    }else if(obj instanceof ScrambledHashNode){

      //Mix this node's bits.
      long a = mixBits(this.hashValue,
                  56, 63,
                    shifts, masks);

      //Convert `obj` reference to hash node instance.
      ScrambledHashNode node = (ScrambledHashNode)obj;

      //Mix `obj` node's bits.
      long b = mixBits(node.hashValue,
              56, 63,
                node.shifts, node.masks);

      // if A is > than B, return false.
      if(a - b > 0){
        // Both values come from bits 56 to 63 and lie between 0 and 255, so the subtraction cannot
        // overflow and a - b > 0 means a > b. For example, a = 200 and b = 17 gives 183, so this
        // node does not precede obj. Equal values fall through to true, and merge then keeps the
        // lower-half element first, which makes the sort stable.
        return false;
      }

      //If were here, A is <= B. Return true.
      return true;
    }

    // Any ChainLink that is not a ScrambledHashNode, and null, counts as preceded by this node, so
    // merge keeps this node first in such a pair.
    return true;
  }

  /**
   * Getter for `shifts` int array.
   * @return `shifts` array instance.
   */
  public int[] getShifts() {
    // Returns the node's own array, not a copy. Writing into it changes how this node mixes bits,
    // and also every other node holding the same array object, including the static shiftTable
    // while both still refer to that object.
    return shifts;
  }

  /**
   * This method returns bits 0 to `bitCount - 1` of the
   * mixed hash value.
   * @param bitCount number of bits to read.
   *
   * @return the selected bits.
   */
  private long prefixHash(int bitCount){
    // mixOffset is bitCount - 1 because mixBits treats its upper bound as inclusive. bitCount 8
    // reads bits 0 to 7, the range hashCode uses, and bitCount 56 reads the range equals compares.
    long result = mixBits(hashValue, 0,
            bitCount - 1,
            shifts, masks);
    return result;
  }

  /**
   * This method returns bits `index` to `bitCount` of the
   * mixed hash value.
   * @param index lowest bit to read.
   * @param bitCount highest bit to read.
   *
   * @return the selected bits.
   */
  private long rangeHash(int index, int bitCount){
    // Both bounds are inclusive and passed straight through, and the two shifts in mixBits give a
    // bit range only when index is not above bitCount. rangeHash(8, 55) gives the same 48 bits
    // that advance returns, and rangeHash(56, 63) gives the 8 bits that precedes compares.
    long result = mixBits(hashValue, index, bitCount,
            shifts, masks);
    return result;
  }

  //Moves each set bit of `v` by its entry in `shifts` and
  // returns bits `bitOffset` to `mixOffset` of the result.
  private static long mixBits(long v, int bitOffset,
                              int mixOffset,
                              int[] shifts,
                              long[] bitMasks){

    // Starts at zero so bits are only ever added by OR. With an empty shifts array the loop never
    // runs and every input gives 0. Example with an entry of -3 at index 2 and v = 4: bit 2 is
    // set, moves to bit 5, result becomes 32, and the two shifts at the end then keep only bits
    // bitOffset through mixOffset, moved down to start at bit 0.
    long result = 0;

    //Store length in local variable.
    int length = shifts.length;

    //Loop through the shift table and move each set bit.
    for(int i=0;i<length;i++){

      //Select the bit at the current position.
      long maskedBit = (v & ScrambledHashNode.bitMasks[i]);

      //Shift distance for the current bit.
      int bitShiftOps = shifts[i];

      //If the bit is set...
      if(maskedBit != 0) {

        //Positive values shift right.
        if(bitShiftOps > 0) {

          //Shift the bit right.
          maskedBit >>>= bitShiftOps;
        }
        //Negative values shift left.
        else if(bitShiftOps != 0 && bitShiftOps < 0){

          //Shift left by the negated shift value.
          maskedBit <<= ((~bitShiftOps) + 1);
        }

        //Accumulate shifted bits through boolean
        // OR operation.
        result |= maskedBit;
      }
    }

    //Shift left to drop the bits above `mixOffset`.
    int dropOffset = (64 - 1) - mixOffset;

    //If the drop offset is > 0...
    if(dropOffset > 0){

      //Perform drop shift operation.
      result <<= dropOffset;
    }

    //Shift right to drop the bits below `bitOffset`.
    int fillOffset = bitOffset + (64 - 1) - mixOffset;

    //If fillOffset is > 0, perform fill operation.
    if(fillOffset > 0){

      //Perform fill operation.
      result >>>= fillOffset;
    }

    //Return the selected bits.
    return result;
  }

  /**
   * This method is a custom merge-sort implementation for
   * sorting an instances vector in-place.
   */
  private static void sortInstances() {

    // Clone instances vector.
    int length = instances.size();

    //Create vector that we can hold elements
    // for each iteration.
    Vector vCopy = new Vector(length);

    //Clone values prior to sort.
    for(int i=0;i<length;i++) {
      // Fills the scratch Vector to full size because merge writes into it with setElementAt,
      // which throws ArrayIndexOutOfBoundsException for an index at or beyond the Vector's size,
      // and a capacity alone gives size 0. mergeSort then starts at depth 0 and splits halves only
      // while depth stays below maxDepth 17, which sorts fully for up to 65536 nodes. An empty or
      // one-node table gives a range with lower not below upper, so nothing happens.
      vCopy.addElement(instances.elementAt(i));
    }

    //Sort instances.
    mergeSort(0, length - 1, instances, vCopy, 0);
  }

  /**
   * Sorts specified list with merge-sort algorithm.
   * @param lower lower index. This should always be set to 0.
   * @param upper upper index. This should always be set to
   *              list length - 1.
   * @param arrayToSort array to sort in place.
   * @param cloneArray temporary array containing clone values
   *                   for re-ordering upon iteration.
   * @param depth depth of the node in the stack.
   */
  private static void mergeSort(int lower, int upper,
                         Vector arrayToSort,
                         Vector cloneArray, int depth) {

    //If the lower index is < the upper index...
    if (lower < upper) {

      //Calculate the middle offset.
      int middle = lower + ((upper - lower) / 2);

      //Increment stack depth.
      depth++;

      //Only sort the halves while below the maximum depth.
      if(depth < maxDepth) {

        //Sort lower half of specified list.
        mergeSort(lower, middle, arrayToSort, cloneArray, depth);

        //Sort upper half of specified list.
        mergeSort(middle + 1, upper, arrayToSort, cloneArray, depth);
      }

      //Merge sorted lists.
      merge(lower, middle, upper, arrayToSort, cloneArray);
    }
  }

  /**
   * Merge method used when sorting.
   *
   * @param lower array lower index.
   * @param middle array middle index.
   * @param upper array upper index.
   * @param arrayToSort array to sort.
   * @param cloneArray clone array.
   */
  private static void merge(int lower, int middle,
                            int upper,
             Vector arrayToSort, Vector cloneArray) {

    //Create starting index of aLower portion.
    int aLower = lower;

    //Create starting index of aMiddle portion.
    int aMiddle = middle + 1;

    //Clone values prior to sort.
    for(int i=lower;i<=upper;i++) {
      //Insert new value at index.
      cloneArray.setElementAt(arrayToSort.elementAt(i), i);
    }

    // Iterate through lower and upper
    // arrays and copy smaller of the for
    // each interval.
    while (aLower <= middle && aMiddle <= upper) {

      //Create temp reference.
      ChainLink tLink;

      //Compare fetched values at `aLower` and `aMiddle` indexes.
      if (((ChainLink)cloneArray.elementAt(aLower)).precedes(
                (ChainLink)cloneArray.elementAt(aMiddle))) {

        //Copy the smaller item into the existing array.
        tLink = (ChainLink)cloneArray.elementAt(aLower++);

      } else {

        //Copy the smaller item into the existing array.
        tLink = (ChainLink)cloneArray.elementAt(aMiddle++);
      }

      //Replace references.
      arrayToSort.setElementAt(tLink, lower);
      // lower doubles as the write cursor: it starts at the range's first index and advances one
      // slot for each element copied, so after the main loop it points at the first slot still to
      // be filled.
      lower++;
    }

    //Copy remaining items from lower half.
    while (aLower <= middle) {
      // Leftovers from the lower half are copied back because their slots may have been
      // overwritten. Leftovers from the upper half need no copy, since the write cursor never
      // reaches them and each already sits at its final index in arrayToSort.
      arrayToSort.setElementAt(cloneArray.elementAt(aLower++), lower);
      lower++;
    }
  }

  /**
   * This method is called from the class initializer
   * to populate instances array.
   */
  private static void populateInstances(){

    //Start with an empty shift table.
    shiftTable = new int[]{};

    //Add first group of nodes.
    instances.addElement(new ScrambledHashNode(-6727275246145009873L));
    // Every node in this method is built while shiftTable is the empty array set just above, or an
    // empty clone of it, so each node stores a zero-length shifts array. mixBits then loops zero
    // times, so these nodes all report hashCode 0, equal one another, precede one another and
    // return 0 from advance, for as long as they exist, because a zero-length array cannot gain
    // entries.
    instances.addElement(new ScrambledHashNode(5854694217032506002L));
    instances.addElement(new ScrambledHashNode(6637897615691750173L));
    instances.addElement(new ScrambledHashNode(2278604428535620271L));
    instances.addElement(new ScrambledHashNode(-2627842029139157753L));
    instances.addElement(new ScrambledHashNode(7118339749437582883L));
    instances.addElement(new ScrambledHashNode(4118810197153834555L));
    instances.addElement(new ScrambledHashNode(413490810843266988L));
    instances.addElement(new ScrambledHashNode(4218384865628761125L));
    instances.addElement(new ScrambledHashNode(1816104603766928258L));
    instances.addElement(new ScrambledHashNode(7467047053009363601L));
    instances.addElement(new ScrambledHashNode(-3528089252413490904L));
    instances.addElement(new ScrambledHashNode(5391071033276011185L));
    instances.addElement(new ScrambledHashNode(6546489570082244105L));
    instances.addElement(new ScrambledHashNode(4163490154702450230L));
    instances.addElement(new ScrambledHashNode(-3736796177867239763L));
    instances.addElement(new ScrambledHashNode(-5607129769194125689L));
    instances.addElement(new ScrambledHashNode(2852498243999803183L));
    instances.addElement(new ScrambledHashNode(-4311248915701261788L));
    instances.addElement(new ScrambledHashNode(-4752498988711973887L));
    instances.addElement(new ScrambledHashNode(6209296413657414684L));
    instances.addElement(new ScrambledHashNode(2127768336606870045L));
    instances.addElement(new ScrambledHashNode(7104706161277580215L));
    instances.addElement(new ScrambledHashNode(-5866117194634797933L));
    instances.addElement(new ScrambledHashNode(-2059598770721096269L));
    instances.addElement(new ScrambledHashNode(6998073349872581661L));
    instances.addElement(new ScrambledHashNode(8142108953135481017L));
    instances.addElement(new ScrambledHashNode(4366739275376568335L));
    instances.addElement(new ScrambledHashNode(5266781109533593493L));
    instances.addElement(new ScrambledHashNode(-3616042388748786895L));
    instances.addElement(new ScrambledHashNode(1994716037974115871L));
    instances.addElement(new ScrambledHashNode(1356694300724836518L));
    instances.addElement(new ScrambledHashNode(1496181387922389771L));
    instances.addElement(new ScrambledHashNode(-3941669326679123451L));
    instances.addElement(new ScrambledHashNode(-2315953799674174974L));
    instances.addElement(new ScrambledHashNode(-7374377334412756164L));
    instances.addElement(new ScrambledHashNode(-9039956162668475002L));
    instances.addElement(new ScrambledHashNode(1150556196681309313L));
    instances.addElement(new ScrambledHashNode(-3945417653510720479L));
    instances.addElement(new ScrambledHashNode(-4104589420481402561L));
    instances.addElement(new ScrambledHashNode(-8675270377890469957L));
    instances.addElement(new ScrambledHashNode(5752023819764059166L));
    instances.addElement(new ScrambledHashNode(-6304678610200136701L));
    instances.addElement(new ScrambledHashNode(-389857730069546748L));
    instances.addElement(new ScrambledHashNode(8817810741844341915L));
    instances.addElement(new ScrambledHashNode(6079897990446645769L));
    instances.addElement(new ScrambledHashNode(-2068507264076319850L));
    instances.addElement(new ScrambledHashNode(6570526922237503763L));
    instances.addElement(new ScrambledHashNode(-3459298564594519375L));
    instances.addElement(new ScrambledHashNode(-2099493291544067528L));
    instances.addElement(new ScrambledHashNode(-8233493172812799588L));
    instances.addElement(new ScrambledHashNode(8421784618849882388L));
    instances.addElement(new ScrambledHashNode(4572583719448140089L));
    instances.addElement(new ScrambledHashNode(-8273143061445862350L));
    instances.addElement(new ScrambledHashNode(3176681558069912731L));
    instances.addElement(new ScrambledHashNode(5819348289001962261L));
    instances.addElement(new ScrambledHashNode(-3298875233477978962L));
    instances.addElement(new ScrambledHashNode(6047678652969192081L));
    instances.addElement(new ScrambledHashNode(9062664983120843012L));
    instances.addElement(new ScrambledHashNode(-2436405805087256947L));
    instances.addElement(new ScrambledHashNode(-6079227788078848085L));
    instances.addElement(new ScrambledHashNode(-3595911161009318594L));
    instances.addElement(new ScrambledHashNode(4381249680751978892L));
    instances.addElement(new ScrambledHashNode(459582834648859011L));
    instances.addElement(new ScrambledHashNode(5699450563530609326L));
    instances.addElement(new ScrambledHashNode(-6856306426631932140L));
    instances.addElement(new ScrambledHashNode(-1685298254493591245L));
    instances.addElement(new ScrambledHashNode(-6145504434724180446L));
    instances.addElement(new ScrambledHashNode(-3990335444672156895L));
    instances.addElement(new ScrambledHashNode(9144718779416096905L));
    instances.addElement(new ScrambledHashNode(-5226841249044006356L));
    instances.addElement(new ScrambledHashNode(-5492726016662215168L));
    instances.addElement(new ScrambledHashNode(-1992241718399465065L));
    instances.addElement(new ScrambledHashNode(3520293206794252704L));
    instances.addElement(new ScrambledHashNode(-2437205585163647199L));
    instances.addElement(new ScrambledHashNode(6590139543471522085L));
    instances.addElement(new ScrambledHashNode(-5833580998924563944L));
    instances.addElement(new ScrambledHashNode(-5527755204598960330L));
    instances.addElement(new ScrambledHashNode(-2079641536836617202L));
    instances.addElement(new ScrambledHashNode(2794177778824325681L));
    instances.addElement(new ScrambledHashNode(-7166292421974708855L));
    instances.addElement(new ScrambledHashNode(-5620656392718978427L));
    instances.addElement(new ScrambledHashNode(-9222795272918994943L));
    instances.addElement(new ScrambledHashNode(6794795154303123993L));
    instances.addElement(new ScrambledHashNode(5819348286858607381L));
    instances.addElement(new ScrambledHashNode(-4432998872258513387L));
    instances.addElement(new ScrambledHashNode(4783244204699476259L));
    instances.addElement(new ScrambledHashNode(5500262178783746359L));
    instances.addElement(new ScrambledHashNode(-3634412124703809733L));
    instances.addElement(new ScrambledHashNode(7777585877327989916L));
    instances.addElement(new ScrambledHashNode(-3516502999352824521L));
    instances.addElement(new ScrambledHashNode(-8409016561969413334L));
    instances.addElement(new ScrambledHashNode(3709978835421129986L));
    instances.addElement(new ScrambledHashNode(-7999463460325257035L));
    instances.addElement(new ScrambledHashNode(-7995815798626869842L));
    instances.addElement(new ScrambledHashNode(-184272846627042276L));
    instances.addElement(new ScrambledHashNode(-4334603086607663581L));
    instances.addElement(new ScrambledHashNode(-6567685485571769214L));
    instances.addElement(new ScrambledHashNode(23811137262595240L));
    instances.addElement(new ScrambledHashNode(-6310592145891150939L));
    instances.addElement(new ScrambledHashNode(445387004818591122L));
    instances.addElement(new ScrambledHashNode(-6996451486403847763L));
    instances.addElement(new ScrambledHashNode(6804480314316034435L));
    instances.addElement(new ScrambledHashNode(-6066152778455186010L));
    instances.addElement(new ScrambledHashNode(8602247066401764131L));
    instances.addElement(new ScrambledHashNode(8246960148714004105L));
    instances.addElement(new ScrambledHashNode(-7212249694896212735L));
    instances.addElement(new ScrambledHashNode(6379369524851088160L));
    instances.addElement(new ScrambledHashNode(-509428562244893686L));
    instances.addElement(new ScrambledHashNode(-4548308071547620689L));
    instances.addElement(new ScrambledHashNode(4342183256944579978L));
    instances.addElement(new ScrambledHashNode(8685837769797047817L));
    instances.addElement(new ScrambledHashNode(-9150977594403122884L));
    instances.addElement(new ScrambledHashNode(2265390473330627093L));
    instances.addElement(new ScrambledHashNode(-6639794879700655431L));

    //Clone shift table before the next group of nodes.
    shiftTable = (int[])shiftTable.clone();

    //Populate instances array with hash nodes.
    instances.addElement(new ScrambledHashNode(-8070752524427991391L));
    // After the first clone these nodes hold a different array object from the first group, but
    // its length is still zero, because clone copies length and contents and never adds entries.
    // These nodes therefore mix bits exactly like the earlier ones.
    instances.addElement(new ScrambledHashNode(-8168490287225371518L));
    instances.addElement(new ScrambledHashNode(4591615566146591926L));
    instances.addElement(new ScrambledHashNode(-1098257870088592127L));
    instances.addElement(new ScrambledHashNode(7284158840360337827L));
    instances.addElement(new ScrambledHashNode(3112238815733593783L));
    instances.addElement(new ScrambledHashNode(7727526788469926172L));
    instances.addElement(new ScrambledHashNode(-6508911127648516933L));
    instances.addElement(new ScrambledHashNode(5262268711661588405L));
    instances.addElement(new ScrambledHashNode(8435314993439878191L));
    instances.addElement(new ScrambledHashNode(6372136922107092116L));
    instances.addElement(new ScrambledHashNode(2405922806069460532L));
    instances.addElement(new ScrambledHashNode(-5250339918963777247L));
    instances.addElement(new ScrambledHashNode(3546704992748820865L));
    instances.addElement(new ScrambledHashNode(1288806391423665704L));
    instances.addElement(new ScrambledHashNode(2867734620947858487L));
    instances.addElement(new ScrambledHashNode(-1306783522987888872L));
    instances.addElement(new ScrambledHashNode(3638191165745829249L));
    instances.addElement(new ScrambledHashNode(5221085335884742574L));
    instances.addElement(new ScrambledHashNode(-3957960242698460903L));
    instances.addElement(new ScrambledHashNode(3105937745576895495L));
    instances.addElement(new ScrambledHashNode(4490295875172257468L));
    instances.addElement(new ScrambledHashNode(-5667559873404494542L));
    instances.addElement(new ScrambledHashNode(-4690061489693752815L));
    instances.addElement(new ScrambledHashNode(9137935407561882799L));
    instances.addElement(new ScrambledHashNode(1617295927275271963L));
    instances.addElement(new ScrambledHashNode(731586616047649058L));
    instances.addElement(new ScrambledHashNode(8207338302211387321L));
    instances.addElement(new ScrambledHashNode(-2167637869202410198L));
    instances.addElement(new ScrambledHashNode(-5264635622377859935L));
    instances.addElement(new ScrambledHashNode(4645548175046978700L));
    instances.addElement(new ScrambledHashNode(-8843556267920110066L));
    instances.addElement(new ScrambledHashNode(7954801133190438186L));
    instances.addElement(new ScrambledHashNode(6137635650197478823L));
    instances.addElement(new ScrambledHashNode(-7659393686456181071L));
    instances.addElement(new ScrambledHashNode(1894774904885480860L));
    instances.addElement(new ScrambledHashNode(-4257816814121796306L));
    instances.addElement(new ScrambledHashNode(-1679105235711788651L));
    instances.addElement(new ScrambledHashNode(-4454667049579209298L));
    instances.addElement(new ScrambledHashNode(-5223423787003290208L));
    instances.addElement(new ScrambledHashNode(-8309242728752160488L));
    instances.addElement(new ScrambledHashNode(-4765626556949357251L));
    instances.addElement(new ScrambledHashNode(-6070986323467492202L));
    instances.addElement(new ScrambledHashNode(2877434124369504422L));
    instances.addElement(new ScrambledHashNode(-2869084375757755134L));
    instances.addElement(new ScrambledHashNode(204659008093870740L));
    instances.addElement(new ScrambledHashNode(6494510706047056049L));
    instances.addElement(new ScrambledHashNode(-8893818754308346487L));
    instances.addElement(new ScrambledHashNode(1846135772813798146L));
    instances.addElement(new ScrambledHashNode(6240155976377530387L));
    instances.addElement(new ScrambledHashNode(7657840467264327178L));
    instances.addElement(new ScrambledHashNode(1817850123512400556L));
    instances.addElement(new ScrambledHashNode(1063064357361437842L));
    instances.addElement(new ScrambledHashNode(-4406369135480195687L));
    instances.addElement(new ScrambledHashNode(3726081950642437888L));
    instances.addElement(new ScrambledHashNode(1540778495280526611L));
    instances.addElement(new ScrambledHashNode(-732425195673557825L));
    instances.addElement(new ScrambledHashNode(5850280317438423738L));
    instances.addElement(new ScrambledHashNode(-6658173259093768055L));
    instances.addElement(new ScrambledHashNode(8472609765549628813L));
    instances.addElement(new ScrambledHashNode(-6206282900263012844L));
    instances.addElement(new ScrambledHashNode(8033199772632857503L));
    instances.addElement(new ScrambledHashNode(3765767905129343500L));
    instances.addElement(new ScrambledHashNode(1883909465893973275L));
    instances.addElement(new ScrambledHashNode(-4374167453634184269L));
    instances.addElement(new ScrambledHashNode(-5778212853210502909L));
    instances.addElement(new ScrambledHashNode(-8956953787206934765L));
    instances.addElement(new ScrambledHashNode(-5067992453636756811L));
    instances.addElement(new ScrambledHashNode(8281122262878805125L));
    instances.addElement(new ScrambledHashNode(-3606995842088452694L));
    instances.addElement(new ScrambledHashNode(5729237338277574665L));
    instances.addElement(new ScrambledHashNode(4520565244495110457L));
    instances.addElement(new ScrambledHashNode(1395455680936110647L));
    instances.addElement(new ScrambledHashNode(-2733781756925650279L));
    instances.addElement(new ScrambledHashNode(-377587895613394673L));
    instances.addElement(new ScrambledHashNode(-7463117972500355556L));
    instances.addElement(new ScrambledHashNode(-606129946418573001L));
    instances.addElement(new ScrambledHashNode(2480066607048980229L));
    instances.addElement(new ScrambledHashNode(-1963876493967792865L));
    instances.addElement(new ScrambledHashNode(-4630619148216319947L));
    instances.addElement(new ScrambledHashNode(8911448418696320141L));
    instances.addElement(new ScrambledHashNode(-4939016842980423529L));
    instances.addElement(new ScrambledHashNode(-723875870313544180L));
    instances.addElement(new ScrambledHashNode(-5079298990393056358L));
    instances.addElement(new ScrambledHashNode(8618249579009784608L));
    instances.addElement(new ScrambledHashNode(7656356442787006469L));
    instances.addElement(new ScrambledHashNode(3333429495758448822L));
    instances.addElement(new ScrambledHashNode(-4094364323935610732L));
    instances.addElement(new ScrambledHashNode(-6310656633205098336L));
    instances.addElement(new ScrambledHashNode(4803042960902831235L));
    instances.addElement(new ScrambledHashNode(-6979254693493119993L));
    instances.addElement(new ScrambledHashNode(-4143652842404710992L));
    instances.addElement(new ScrambledHashNode(-2198876311679529670L));
    instances.addElement(new ScrambledHashNode(-6548834324875718907L));
    instances.addElement(new ScrambledHashNode(3522578791798530986L));
    instances.addElement(new ScrambledHashNode(1478564943683740579L));
    instances.addElement(new ScrambledHashNode(-6295316776313415903L));
    instances.addElement(new ScrambledHashNode(1045580533918580910L));
    instances.addElement(new ScrambledHashNode(7584787448540549253L));
    instances.addElement(new ScrambledHashNode(-3636824830979837681L));
    instances.addElement(new ScrambledHashNode(6115636525369475229L));
    instances.addElement(new ScrambledHashNode(-7997292401464807020L));
    instances.addElement(new ScrambledHashNode(-6053185132132051822L));
    instances.addElement(new ScrambledHashNode(-6758899078423421506L));
    instances.addElement(new ScrambledHashNode(-4372127671954074213L));
    instances.addElement(new ScrambledHashNode(8245400161783957419L));
    instances.addElement(new ScrambledHashNode(-5066728279472078166L));
    instances.addElement(new ScrambledHashNode(4492977330059614771L));
    instances.addElement(new ScrambledHashNode(2566799775238877729L));
    instances.addElement(new ScrambledHashNode(-4265715567418421205L));
    instances.addElement(new ScrambledHashNode(-8024423453368292832L));
    instances.addElement(new ScrambledHashNode(-1729810677404425984L));
    instances.addElement(new ScrambledHashNode(-581248590967703666L));
    instances.addElement(new ScrambledHashNode(-9160526360781838719L));
    instances.addElement(new ScrambledHashNode(-2346068133706320875L));
    instances.addElement(new ScrambledHashNode(-4196870910302284249L));
    instances.addElement(new ScrambledHashNode(2877729067768679850L));
    instances.addElement(new ScrambledHashNode(-8886722617977703366L));
    instances.addElement(new ScrambledHashNode(-2960061725392051669L));
    instances.addElement(new ScrambledHashNode(-3025682343644191068L));
    instances.addElement(new ScrambledHashNode(-2571650746384005578L));
    instances.addElement(new ScrambledHashNode(717884080650248091L));
    instances.addElement(new ScrambledHashNode(4164217899150265892L));
    instances.addElement(new ScrambledHashNode(6046290155977046316L));
    instances.addElement(new ScrambledHashNode(1387819706510645302L));
    instances.addElement(new ScrambledHashNode(-8731814969803030887L));
    instances.addElement(new ScrambledHashNode(-2773893560881412596L));
    instances.addElement(new ScrambledHashNode(5272262315068807731L));
    instances.addElement(new ScrambledHashNode(8435314993444072463L));
    instances.addElement(new ScrambledHashNode(2605498882930868128L));
    instances.addElement(new ScrambledHashNode(623167545444383117L));
    instances.addElement(new ScrambledHashNode(1063635538887221390L));
    instances.addElement(new ScrambledHashNode(-495486862245915996L));
    instances.addElement(new ScrambledHashNode(3545290310960686337L));
    instances.addElement(new ScrambledHashNode(2167528237692054321L));
    instances.addElement(new ScrambledHashNode(-3890512593848590060L));
    instances.addElement(new ScrambledHashNode(2564327775029749029L));
    instances.addElement(new ScrambledHashNode(-2564374158853081816L));
    instances.addElement(new ScrambledHashNode(-8129326139026432725L));
    instances.addElement(new ScrambledHashNode(8990547801562271546L));
    instances.addElement(new ScrambledHashNode(-2023830196725604688L));
    instances.addElement(new ScrambledHashNode(-1061121870187248488L));
    instances.addElement(new ScrambledHashNode(6649030166741734661L));
    instances.addElement(new ScrambledHashNode(210410837951831440L));
    instances.addElement(new ScrambledHashNode(1598032275164830909L));
    instances.addElement(new ScrambledHashNode(-4656693627344777206L));
    instances.addElement(new ScrambledHashNode(597420242563853736L));
    instances.addElement(new ScrambledHashNode(-9021397617050774903L));
    instances.addElement(new ScrambledHashNode(590437344393139389L));
    instances.addElement(new ScrambledHashNode(-4418002904564134351L));
    instances.addElement(new ScrambledHashNode(2277653650093648275L));
    instances.addElement(new ScrambledHashNode(-1611098616029344850L));
    instances.addElement(new ScrambledHashNode(-4520458055955797593L));
    instances.addElement(new ScrambledHashNode(-1395579421648118645L));
    instances.addElement(new ScrambledHashNode(-7801695300680236751L));
    instances.addElement(new ScrambledHashNode(5717301816788865287L));
    instances.addElement(new ScrambledHashNode(-4981650960542535276L));
    instances.addElement(new ScrambledHashNode(-7613984730470573184L));
    instances.addElement(new ScrambledHashNode(6601163020313736726L));
    instances.addElement(new ScrambledHashNode(3712943383033197971L));
    instances.addElement(new ScrambledHashNode(-3801810027305886680L));
    instances.addElement(new ScrambledHashNode(-2105877609369014891L));
    instances.addElement(new ScrambledHashNode(4865607160572998535L));
    instances.addElement(new ScrambledHashNode(-7995757717241301726L));
    instances.addElement(new ScrambledHashNode(6593689270940792357L));
    instances.addElement(new ScrambledHashNode(-6609268800328966339L));
    instances.addElement(new ScrambledHashNode(-323890268533404359L));
    instances.addElement(new ScrambledHashNode(4918449316712023057L));
    instances.addElement(new ScrambledHashNode(-1885608747311388402L));
    instances.addElement(new ScrambledHashNode(7109150158186610583L));
    instances.addElement(new ScrambledHashNode(5949276135969117348L));
    instances.addElement(new ScrambledHashNode(5340547396888209463L));
    instances.addElement(new ScrambledHashNode(-8546855717423900007L));
    instances.addElement(new ScrambledHashNode(-7530285898907668933L));
    instances.addElement(new ScrambledHashNode(6109617051457008190L));
    instances.addElement(new ScrambledHashNode(-9042946947518263901L));
    instances.addElement(new ScrambledHashNode(-946693119378937304L));
    instances.addElement(new ScrambledHashNode(3514545902637000102L));
    instances.addElement(new ScrambledHashNode(-2235474847903161027L));
    instances.addElement(new ScrambledHashNode(8731166781062308276L));
    instances.addElement(new ScrambledHashNode(-9037221896989250038L));
    instances.addElement(new ScrambledHashNode(621053205149386914L));
    instances.addElement(new ScrambledHashNode(-8433344088150778864L));
    instances.addElement(new ScrambledHashNode(-2340743516110279788L));
    instances.addElement(new ScrambledHashNode(3140540483391203621L));
    instances.addElement(new ScrambledHashNode(7031918681490884799L));
    instances.addElement(new ScrambledHashNode(7749930712160452654L));
    instances.addElement(new ScrambledHashNode(2120756103137151506L));
    instances.addElement(new ScrambledHashNode(8068912191764471710L));
    instances.addElement(new ScrambledHashNode(1770934533580170764L));
    instances.addElement(new ScrambledHashNode(-1107659918746242283L));

    //Clone shift table before the next group of nodes.
    shiftTable = (int[])shiftTable.clone();

    //Add additional nodes.
    instances.addElement(new ScrambledHashNode(7763998650285501989L));
    // Insertion order fixes the initial table order. sortInstances sees every precedes call
    // between these nodes return true, and merge takes the lower-half element on ties, so the
    // sorted table keeps exactly the order in which this method appends the nodes.
    instances.addElement(new ScrambledHashNode(-6593325716334917861L));
    instances.addElement(new ScrambledHashNode(-3245946731097454434L));
    instances.addElement(new ScrambledHashNode(-55000344408443338L));
    instances.addElement(new ScrambledHashNode(-4744014815617594196L));
    instances.addElement(new ScrambledHashNode(112153120934336037L));
    instances.addElement(new ScrambledHashNode(-3039689293496241515L));
    instances.addElement(new ScrambledHashNode(5241757883257014275L));
    instances.addElement(new ScrambledHashNode(-6346049930519828673L));
    instances.addElement(new ScrambledHashNode(-4946212784899767281L));
    instances.addElement(new ScrambledHashNode(-6085800560781828857L));
    instances.addElement(new ScrambledHashNode(-3392498621819590248L));
    instances.addElement(new ScrambledHashNode(2130098874344779436L));
    instances.addElement(new ScrambledHashNode(-8187372263020246093L));
    instances.addElement(new ScrambledHashNode(4220494343222406297L));
    instances.addElement(new ScrambledHashNode(6780589172539691785L));
    instances.addElement(new ScrambledHashNode(-5748243761903640692L));
    instances.addElement(new ScrambledHashNode(-570226281009197693L));
    instances.addElement(new ScrambledHashNode(5963465882581566749L));
    instances.addElement(new ScrambledHashNode(6084376351515428920L));
    instances.addElement(new ScrambledHashNode(442258955493393809L));
    instances.addElement(new ScrambledHashNode(6863248394945367431L));
    instances.addElement(new ScrambledHashNode(5752430941063415699L));
    instances.addElement(new ScrambledHashNode(-5435297438056030799L));
    instances.addElement(new ScrambledHashNode(-551993734916747204L));
    instances.addElement(new ScrambledHashNode(-322185140844294853L));
    instances.addElement(new ScrambledHashNode(-4001633712139878524L));
    instances.addElement(new ScrambledHashNode(-5839549826878974307L));
    instances.addElement(new ScrambledHashNode(-4724911348972845260L));
    instances.addElement(new ScrambledHashNode(2985847652031823507L));
    instances.addElement(new ScrambledHashNode(-1481698599948732015L));
    instances.addElement(new ScrambledHashNode(-1028632172085863647L));
    instances.addElement(new ScrambledHashNode(4353503590104053419L));
    instances.addElement(new ScrambledHashNode(2006954781739163440L));
    instances.addElement(new ScrambledHashNode(-6381258769296111994L));
    instances.addElement(new ScrambledHashNode(1811592208046527362L));
    instances.addElement(new ScrambledHashNode(6857177334171500295L));
    instances.addElement(new ScrambledHashNode(6206622431698938019L));
    instances.addElement(new ScrambledHashNode(1165109286051528877L));
    instances.addElement(new ScrambledHashNode(2141150884845362490L));
    instances.addElement(new ScrambledHashNode(2070337980191911972L));
    instances.addElement(new ScrambledHashNode(-8037403794874183796L));
    instances.addElement(new ScrambledHashNode(76798541059355431L));
    instances.addElement(new ScrambledHashNode(-591140082241393520L));
    instances.addElement(new ScrambledHashNode(-2985457385707940714L));
    instances.addElement(new ScrambledHashNode(-7004764794050067966L));
    instances.addElement(new ScrambledHashNode(-2554226411716206415L));
    instances.addElement(new ScrambledHashNode(-1001943366627834341L));
    instances.addElement(new ScrambledHashNode(-4890936734667071858L));
    instances.addElement(new ScrambledHashNode(-8414901668649842274L));
    instances.addElement(new ScrambledHashNode(-3884721544421579229L));
    instances.addElement(new ScrambledHashNode(-8562370183819081537L));
    instances.addElement(new ScrambledHashNode(-2257454137344002282L));
    instances.addElement(new ScrambledHashNode(-2430400729724002257L));
    instances.addElement(new ScrambledHashNode(1117962089561978368L));
    instances.addElement(new ScrambledHashNode(1582937129401803918L));
    instances.addElement(new ScrambledHashNode(3739155378320355098L));
    instances.addElement(new ScrambledHashNode(2536350043970662438L));
    instances.addElement(new ScrambledHashNode(-3171957971943672783L));
    instances.addElement(new ScrambledHashNode(1892061326149922480L));
    instances.addElement(new ScrambledHashNode(-6586387173949520597L));
    instances.addElement(new ScrambledHashNode(-6265588058904171842L));
    instances.addElement(new ScrambledHashNode(5070021514287431083L));
    instances.addElement(new ScrambledHashNode(5814272420308940417L));
    instances.addElement(new ScrambledHashNode(1090534651638115078L));
    instances.addElement(new ScrambledHashNode(4948570731735551617L));
    instances.addElement(new ScrambledHashNode(-7683920835919535584L));
    instances.addElement(new ScrambledHashNode(1456204712062854427L));
    instances.addElement(new ScrambledHashNode(3197944812189034927L));
    instances.addElement(new ScrambledHashNode(5691231472146854327L));
    instances.addElement(new ScrambledHashNode(-5276529908145939190L));
    instances.addElement(new ScrambledHashNode(-993619796121537141L));
    instances.addElement(new ScrambledHashNode(-8165127997741920329L));
    instances.addElement(new ScrambledHashNode(5846626495501529871L));
    instances.addElement(new ScrambledHashNode(-9141293342254522610L));
    instances.addElement(new ScrambledHashNode(-2748290181057097554L));
    instances.addElement(new ScrambledHashNode(-7912991247345237490L));
    instances.addElement(new ScrambledHashNode(-3220460551545879292L));
    instances.addElement(new ScrambledHashNode(438660254902711953L));
    instances.addElement(new ScrambledHashNode(5169522991969562902L));
    instances.addElement(new ScrambledHashNode(-7617678799228673754L));
    instances.addElement(new ScrambledHashNode(-3829303070650005613L));
    instances.addElement(new ScrambledHashNode(-6876876452693970157L));
    instances.addElement(new ScrambledHashNode(-848550590248407291L));
    instances.addElement(new ScrambledHashNode(3734864323657298212L));
    instances.addElement(new ScrambledHashNode(-5017883727241292112L));
    instances.addElement(new ScrambledHashNode(-2141714096435747297L));
    instances.addElement(new ScrambledHashNode(6657857143665784193L));
    instances.addElement(new ScrambledHashNode(1437284220860121524L));
    instances.addElement(new ScrambledHashNode(-5789961690929195632L));
    instances.addElement(new ScrambledHashNode(2613019476070523696L));
    instances.addElement(new ScrambledHashNode(3819836857301697797L));
    instances.addElement(new ScrambledHashNode(7897831777619928117L));
    instances.addElement(new ScrambledHashNode(8658389548058797197L));
    instances.addElement(new ScrambledHashNode(-6290221536492741502L));
    instances.addElement(new ScrambledHashNode(-3345591375082706030L));
    instances.addElement(new ScrambledHashNode(4884696165880845488L));
    instances.addElement(new ScrambledHashNode(5550162543631468298L));
    instances.addElement(new ScrambledHashNode(7785276722614391969L));
    instances.addElement(new ScrambledHashNode(5426632575242737552L));
    instances.addElement(new ScrambledHashNode(-856688332489059021L));
    instances.addElement(new ScrambledHashNode(-2317460740627539823L));
    instances.addElement(new ScrambledHashNode(5866692040828214821L));
    instances.addElement(new ScrambledHashNode(5689006315663088004L));
    instances.addElement(new ScrambledHashNode(-4277284365713814370L));
    instances.addElement(new ScrambledHashNode(-2197852166648264521L));
    instances.addElement(new ScrambledHashNode(7226283921096260613L));
    instances.addElement(new ScrambledHashNode(-7499250027806975458L));
    instances.addElement(new ScrambledHashNode(8122385701031782205L));
    instances.addElement(new ScrambledHashNode(-6538356398098897993L));
    instances.addElement(new ScrambledHashNode(-143118991876151282L));
    instances.addElement(new ScrambledHashNode(4104007946290746553L));
    instances.addElement(new ScrambledHashNode(-467304686276237434L));
    instances.addElement(new ScrambledHashNode(8501385289391373617L));
    instances.addElement(new ScrambledHashNode(-7065736141510723173L));
    instances.addElement(new ScrambledHashNode(-6956434156905188595L));
    instances.addElement(new ScrambledHashNode(2052642447116807989L));
    instances.addElement(new ScrambledHashNode(-5195580090116380527L));
    instances.addElement(new ScrambledHashNode(2241636537728656820L));
    instances.addElement(new ScrambledHashNode(8059205252164024483L));
    instances.addElement(new ScrambledHashNode(5116764323403739955L));
    instances.addElement(new ScrambledHashNode(4249477404734896148L));
    instances.addElement(new ScrambledHashNode(4353424956823906702L));
    instances.addElement(new ScrambledHashNode(-4500603139393342677L));
    instances.addElement(new ScrambledHashNode(-1212940557838159323L));
    instances.addElement(new ScrambledHashNode(-6836984877769709034L));
    instances.addElement(new ScrambledHashNode(6336178605088942257L));
    instances.addElement(new ScrambledHashNode(-7992595382209984220L));
    instances.addElement(new ScrambledHashNode(-5189899735396777979L));
    instances.addElement(new ScrambledHashNode(-8100774824197589072L));
    instances.addElement(new ScrambledHashNode(3348586727509293491L));
    instances.addElement(new ScrambledHashNode(412065854450712739L));
    instances.addElement(new ScrambledHashNode(-8625923922164239569L));
    instances.addElement(new ScrambledHashNode(-969923108127598319L));
    instances.addElement(new ScrambledHashNode(-4170106571219730643L));
    instances.addElement(new ScrambledHashNode(6128512779519236997L));
    instances.addElement(new ScrambledHashNode(5221525674176064690L));
    instances.addElement(new ScrambledHashNode(3755142432054402570L));
    instances.addElement(new ScrambledHashNode(822154837416578700L));
    instances.addElement(new ScrambledHashNode(-5764301570723719168L));
    instances.addElement(new ScrambledHashNode(-3940877745324804814L));
    instances.addElement(new ScrambledHashNode(-7293877693817612778L));
    instances.addElement(new ScrambledHashNode(-8943070029530393419L));

    //Clone shift table before the next group of nodes.
    shiftTable = (int[])shiftTable.clone();

    //Add additional nodes.
    instances.addElement(new ScrambledHashNode(6021868478268914214L));
    // Because the first sort keeps insertion order, a node's index in the table equals its
    // position in this sequence of addElement calls, counting from 0. Inserting, removing or
    // reordering a line here shifts the index of every later node that internNode can return.
    instances.addElement(new ScrambledHashNode(1028260292613518111L));
    instances.addElement(new ScrambledHashNode(1954306575258555309L));
    instances.addElement(new ScrambledHashNode(7089828283058950065L));
    instances.addElement(new ScrambledHashNode(-2081686701576031176L));
    instances.addElement(new ScrambledHashNode(-5633751471353751503L));
    instances.addElement(new ScrambledHashNode(-8743339128961031804L));
    instances.addElement(new ScrambledHashNode(-1094650615714142569L));
    instances.addElement(new ScrambledHashNode(-8267088508690748268L));
    instances.addElement(new ScrambledHashNode(-1387043368473698534L));
    instances.addElement(new ScrambledHashNode(-8417569054491642100L));
    instances.addElement(new ScrambledHashNode(-2968810296220576726L));
    instances.addElement(new ScrambledHashNode(-6223058975337012575L));
    instances.addElement(new ScrambledHashNode(4534142960303976614L));
    instances.addElement(new ScrambledHashNode(5453028569658457353L));
    instances.addElement(new ScrambledHashNode(-4855280238028570468L));
    instances.addElement(new ScrambledHashNode(5893447173556805542L));
    instances.addElement(new ScrambledHashNode(1750566812968650284L));
    instances.addElement(new ScrambledHashNode(1704049740778168242L));
    instances.addElement(new ScrambledHashNode(-8778246280073428342L));
    instances.addElement(new ScrambledHashNode(-7975158013414879314L));
    instances.addElement(new ScrambledHashNode(5428939953980850948L));
    instances.addElement(new ScrambledHashNode(7689851554234683785L));
    instances.addElement(new ScrambledHashNode(5711008040314136764L));
    instances.addElement(new ScrambledHashNode(1274428162969226656L));
    instances.addElement(new ScrambledHashNode(7463871157499906493L));
    instances.addElement(new ScrambledHashNode(3311862794393531949L));
    instances.addElement(new ScrambledHashNode(958669528291984029L));
    instances.addElement(new ScrambledHashNode(-3388406505507645891L));
    instances.addElement(new ScrambledHashNode(-6950436594639801972L));
    instances.addElement(new ScrambledHashNode(8008153203148561560L));
    instances.addElement(new ScrambledHashNode(4647141115532220447L));
    instances.addElement(new ScrambledHashNode(-1140049916093079250L));
    instances.addElement(new ScrambledHashNode(6217011650404139784L));
    instances.addElement(new ScrambledHashNode(6625902992562146617L));
    instances.addElement(new ScrambledHashNode(-6132604172690008960L));
    instances.addElement(new ScrambledHashNode(-8074150601897600734L));
    instances.addElement(new ScrambledHashNode(8886394243571263256L));
    instances.addElement(new ScrambledHashNode(2881380530300471300L));
    instances.addElement(new ScrambledHashNode(5692887708338309545L));
    instances.addElement(new ScrambledHashNode(5089321386275244182L));
    instances.addElement(new ScrambledHashNode(-7634275698303570913L));
    instances.addElement(new ScrambledHashNode(-4633952851222973436L));
    instances.addElement(new ScrambledHashNode(6776083486931161094L));
    instances.addElement(new ScrambledHashNode(-8450499560028872795L));
    instances.addElement(new ScrambledHashNode(6619838359913803544L));
    instances.addElement(new ScrambledHashNode(-4870259450887660902L));
    instances.addElement(new ScrambledHashNode(-4610808554593961025L));
    instances.addElement(new ScrambledHashNode(-7380521994733576034L));
    instances.addElement(new ScrambledHashNode(8514282811178858373L));
    instances.addElement(new ScrambledHashNode(-2105936016345199863L));
    instances.addElement(new ScrambledHashNode(681275811271561623L));
    instances.addElement(new ScrambledHashNode(-2686418507077611612L));
    instances.addElement(new ScrambledHashNode(-1124672196594837075L));
    instances.addElement(new ScrambledHashNode(-7592464347030977648L));
    instances.addElement(new ScrambledHashNode(-7053248870532605024L));
    instances.addElement(new ScrambledHashNode(8919334295513395110L));
    instances.addElement(new ScrambledHashNode(-3750568881776080252L));
    instances.addElement(new ScrambledHashNode(7656365204520290341L));
    instances.addElement(new ScrambledHashNode(6708492919097369861L));
    instances.addElement(new ScrambledHashNode(-2571659542477027818L));
    instances.addElement(new ScrambledHashNode(-5621899300416854518L));
    instances.addElement(new ScrambledHashNode(-4537911502270849361L));
    instances.addElement(new ScrambledHashNode(1022999059682718889L));
    instances.addElement(new ScrambledHashNode(-4725881772272901061L));
    instances.addElement(new ScrambledHashNode(67184522576128317L));
    instances.addElement(new ScrambledHashNode(-3364677726169441389L));
    instances.addElement(new ScrambledHashNode(-2381308922942921796L));
    instances.addElement(new ScrambledHashNode(6350778724358962560L));
    instances.addElement(new ScrambledHashNode(-9031334064678966111L));
    instances.addElement(new ScrambledHashNode(-7759300484170769634L));
    instances.addElement(new ScrambledHashNode(-9156236929643105233L));
    instances.addElement(new ScrambledHashNode(4800404458228004873L));
    instances.addElement(new ScrambledHashNode(-6392549942637953517L));
    instances.addElement(new ScrambledHashNode(-6392160209123085768L));
    instances.addElement(new ScrambledHashNode(-21356481885528795L));
    instances.addElement(new ScrambledHashNode(3256219802333421848L));
    instances.addElement(new ScrambledHashNode(-173778827652819706L));
    instances.addElement(new ScrambledHashNode(-5945050499970176753L));
    instances.addElement(new ScrambledHashNode(2212464244412699678L));
    instances.addElement(new ScrambledHashNode(8639377603203077516L));
    instances.addElement(new ScrambledHashNode(9047829301672223542L));
    instances.addElement(new ScrambledHashNode(2582435124088171273L));
    instances.addElement(new ScrambledHashNode(2063091432790638488L));
    instances.addElement(new ScrambledHashNode(-2141855093949316321L));
    instances.addElement(new ScrambledHashNode(-6888334272685054321L));
    instances.addElement(new ScrambledHashNode(70692542099092780L));
    instances.addElement(new ScrambledHashNode(-2603584801881322873L));
    instances.addElement(new ScrambledHashNode(-2202307800259946050L));
    instances.addElement(new ScrambledHashNode(254381428010582297L));
    instances.addElement(new ScrambledHashNode(4625740384343683902L));
    instances.addElement(new ScrambledHashNode(-6232867879306151165L));
    instances.addElement(new ScrambledHashNode(-4580333379753760475L));
    instances.addElement(new ScrambledHashNode(2892777594199951758L));
    instances.addElement(new ScrambledHashNode(-4501182499247663979L));
    instances.addElement(new ScrambledHashNode(-6314812790513472100L));
    instances.addElement(new ScrambledHashNode(8881470546191383826L));
    instances.addElement(new ScrambledHashNode(5405776364125986108L));
    instances.addElement(new ScrambledHashNode(1053589526466358960L));
    instances.addElement(new ScrambledHashNode(1313237294770696065L));
    instances.addElement(new ScrambledHashNode(5612058531458451882L));

    //Clone shift table before the next group of nodes.
    shiftTable = (int[])shiftTable.clone();

    //Add additional nodes.
    instances.addElement(new ScrambledHashNode(-6837805081755586423L));
    // Duplicate values are not detected: each addElement call creates a new node object. Because
    // every node here mixes to 0, equals reports any two of these nodes equal, whatever their
    // stored values.
    instances.addElement(new ScrambledHashNode(1192248707092596867L));
    instances.addElement(new ScrambledHashNode(3012101492177362708L));
    instances.addElement(new ScrambledHashNode(-828052671099991515L));
    instances.addElement(new ScrambledHashNode(-4131793402829209075L));
    instances.addElement(new ScrambledHashNode(484191652078590860L));
    instances.addElement(new ScrambledHashNode(6368203651021486006L));
    instances.addElement(new ScrambledHashNode(-1942507504891353561L));
    instances.addElement(new ScrambledHashNode(6914975864881399728L));
    instances.addElement(new ScrambledHashNode(-4271177732260281825L));
    instances.addElement(new ScrambledHashNode(-7712750289945118826L));
    instances.addElement(new ScrambledHashNode(7162229184694187936L));
    instances.addElement(new ScrambledHashNode(3755785028034993447L));
    instances.addElement(new ScrambledHashNode(1220063739552034309L));
    instances.addElement(new ScrambledHashNode(-1504122495575069282L));
    instances.addElement(new ScrambledHashNode(1202256902569715479L));
    instances.addElement(new ScrambledHashNode(-7595712701639532015L));
    instances.addElement(new ScrambledHashNode(-367242579701423608L));
    instances.addElement(new ScrambledHashNode(7955610118548423044L));
    instances.addElement(new ScrambledHashNode(-5588301361238534745L));
    instances.addElement(new ScrambledHashNode(3522853640962555009L));
    instances.addElement(new ScrambledHashNode(255463850659450811L));
    instances.addElement(new ScrambledHashNode(1566202735670217372L));
    instances.addElement(new ScrambledHashNode(-790186592659338587L));
    instances.addElement(new ScrambledHashNode(3550615164543660982L));
    instances.addElement(new ScrambledHashNode(-5412879138267421287L));
    instances.addElement(new ScrambledHashNode(6140925947762823816L));
    instances.addElement(new ScrambledHashNode(-6070695424719823713L));
    instances.addElement(new ScrambledHashNode(-6364379869168126586L));
    instances.addElement(new ScrambledHashNode(3194864746705096497L));
    instances.addElement(new ScrambledHashNode(-1753230780881720285L));
    instances.addElement(new ScrambledHashNode(-8397306868965492585L));
    instances.addElement(new ScrambledHashNode(-414966948107590357L));
    instances.addElement(new ScrambledHashNode(8587915168791397524L));
    instances.addElement(new ScrambledHashNode(70577833196942358L));
    instances.addElement(new ScrambledHashNode(2305594882745380120L));
    instances.addElement(new ScrambledHashNode(5891745779242328999L));
    instances.addElement(new ScrambledHashNode(7099080214785130158L));
    instances.addElement(new ScrambledHashNode(-8897929223828121316L));
    instances.addElement(new ScrambledHashNode(8965012904533835016L));
    instances.addElement(new ScrambledHashNode(-4659791309473157707L));
    instances.addElement(new ScrambledHashNode(-2560927592364516081L));
    instances.addElement(new ScrambledHashNode(-6134233764666538703L));
    instances.addElement(new ScrambledHashNode(-2537972138253046885L));
    instances.addElement(new ScrambledHashNode(6905009597136026810L));
    instances.addElement(new ScrambledHashNode(2718213482416614664L));
    instances.addElement(new ScrambledHashNode(-693885016848903885L));
    instances.addElement(new ScrambledHashNode(4327262896159103399L));
    instances.addElement(new ScrambledHashNode(3023223384310036227L));
    instances.addElement(new ScrambledHashNode(-4721941757309154153L));
    instances.addElement(new ScrambledHashNode(6055094089793664514L));
    instances.addElement(new ScrambledHashNode(-4920556440437531004L));
    instances.addElement(new ScrambledHashNode(-93266910844194912L));
    instances.addElement(new ScrambledHashNode(-4515326416215285854L));
    instances.addElement(new ScrambledHashNode(-187474791512756048L));
    instances.addElement(new ScrambledHashNode(8885948821184620587L));
    instances.addElement(new ScrambledHashNode(-5543739455616005702L));
    instances.addElement(new ScrambledHashNode(-3154999079323344126L));
    instances.addElement(new ScrambledHashNode(-6253408053356773978L));
    instances.addElement(new ScrambledHashNode(-4724963227693241565L));
    instances.addElement(new ScrambledHashNode(-249165025972632649L));
    instances.addElement(new ScrambledHashNode(-2981698653723054785L));
    instances.addElement(new ScrambledHashNode(4678264636445469621L));
    instances.addElement(new ScrambledHashNode(7777349292721347857L));
    instances.addElement(new ScrambledHashNode(7347011370638253700L));
    instances.addElement(new ScrambledHashNode(1725853942149166996L));
    instances.addElement(new ScrambledHashNode(5548849716883881736L));
    instances.addElement(new ScrambledHashNode(5857906731954513418L));
    instances.addElement(new ScrambledHashNode(-2738410709321512064L));
    instances.addElement(new ScrambledHashNode(1796357397130766761L));
    instances.addElement(new ScrambledHashNode(8071541360507054735L));
    instances.addElement(new ScrambledHashNode(619531065237926952L));
    instances.addElement(new ScrambledHashNode(8425182484379207316L));
    instances.addElement(new ScrambledHashNode(-6386677017340768233L));
    instances.addElement(new ScrambledHashNode(5803530435271103417L));
    instances.addElement(new ScrambledHashNode(8242231137752007355L));
    instances.addElement(new ScrambledHashNode(2537634740887130640L));
    instances.addElement(new ScrambledHashNode(-6638138828423195371L));
    instances.addElement(new ScrambledHashNode(7917250123054236078L));
    instances.addElement(new ScrambledHashNode(7697496068756424356L));
    instances.addElement(new ScrambledHashNode(4769789757648679096L));
    instances.addElement(new ScrambledHashNode(-6470649950882359143L));
    instances.addElement(new ScrambledHashNode(5790674481089015469L));
    instances.addElement(new ScrambledHashNode(-4099822832976512211L));
    instances.addElement(new ScrambledHashNode(-3355404022257532739L));
    instances.addElement(new ScrambledHashNode(-1007247761026465146L));
    instances.addElement(new ScrambledHashNode(-2754610643312688096L));

    //Clone shift table before the next group of nodes.
    shiftTable = (int[])shiftTable.clone();

    //Add additional nodes.
    instances.addElement(new ScrambledHashNode(5251995954529282456L));
    // The constructor stores each value unchanged, so these bits reach hashCode, equals, precedes
    // and advance's return value only through the node's own empty shifts array, while advance's
    // XOR still changes the stored value itself.
    instances.addElement(new ScrambledHashNode(3567603659944605369L));
    instances.addElement(new ScrambledHashNode(2822574324655888515L));
    instances.addElement(new ScrambledHashNode(-2930743470340299211L));
    instances.addElement(new ScrambledHashNode(-5154892922351111023L));
    instances.addElement(new ScrambledHashNode(-3199302232071698274L));
    instances.addElement(new ScrambledHashNode(-5260701262130268513L));
    instances.addElement(new ScrambledHashNode(7473434631533030031L));
    instances.addElement(new ScrambledHashNode(-8414724621408215392L));
    instances.addElement(new ScrambledHashNode(5815861450726867727L));
    instances.addElement(new ScrambledHashNode(2431722479166615442L));
    instances.addElement(new ScrambledHashNode(223310119765442605L));
    instances.addElement(new ScrambledHashNode(3278733689925910672L));
    instances.addElement(new ScrambledHashNode(5595619011178217789L));
    instances.addElement(new ScrambledHashNode(2730850678738109337L));
    instances.addElement(new ScrambledHashNode(-518480203692221267L));
    instances.addElement(new ScrambledHashNode(-2968349805766434038L));
    instances.addElement(new ScrambledHashNode(6145363077486729479L));
    instances.addElement(new ScrambledHashNode(-4688869029153733879L));
    instances.addElement(new ScrambledHashNode(-8227219491699602886L));
    instances.addElement(new ScrambledHashNode(-2255726270855049034L));
    instances.addElement(new ScrambledHashNode(-1166372412970798555L));
    instances.addElement(new ScrambledHashNode(-2946292847169405249L));
    instances.addElement(new ScrambledHashNode(-4396631709134222277L));
    instances.addElement(new ScrambledHashNode(-6898239373089151685L));
    instances.addElement(new ScrambledHashNode(2585420200044063658L));
    instances.addElement(new ScrambledHashNode(-8245318396052070265L));
    instances.addElement(new ScrambledHashNode(8618700328616076195L));
    instances.addElement(new ScrambledHashNode(-5282360782526019565L));
    instances.addElement(new ScrambledHashNode(4810063908927549860L));
    instances.addElement(new ScrambledHashNode(446060553963875457L));
    instances.addElement(new ScrambledHashNode(-1424103870791858910L));
    instances.addElement(new ScrambledHashNode(-6332364501563201130L));
    instances.addElement(new ScrambledHashNode(-1986118405253273447L));
    instances.addElement(new ScrambledHashNode(-8741588318226894324L));
    instances.addElement(new ScrambledHashNode(7648971894056726826L));
    instances.addElement(new ScrambledHashNode(-3669950473445621455L));
    instances.addElement(new ScrambledHashNode(-3290343436946892658L));
    instances.addElement(new ScrambledHashNode(1638612053766121778L));
    instances.addElement(new ScrambledHashNode(-1382445699974433248L));
    instances.addElement(new ScrambledHashNode(-368389771177518031L));
    instances.addElement(new ScrambledHashNode(7480199897440536615L));
    instances.addElement(new ScrambledHashNode(-2288214669963448576L));
    instances.addElement(new ScrambledHashNode(-3997175700564824034L));
    instances.addElement(new ScrambledHashNode(-8604220261257235684L));
    instances.addElement(new ScrambledHashNode(-3467118844913181665L));
    instances.addElement(new ScrambledHashNode(-5509535890466488177L));
    instances.addElement(new ScrambledHashNode(-8418938310167653595L));
    instances.addElement(new ScrambledHashNode(7218288322359797778L));
    instances.addElement(new ScrambledHashNode(-5606110469881179458L));
    instances.addElement(new ScrambledHashNode(8010625820149289531L));
    instances.addElement(new ScrambledHashNode(7077389451293574275L));
    instances.addElement(new ScrambledHashNode(7290785928410992692L));
    instances.addElement(new ScrambledHashNode(-556497332392439748L));
    instances.addElement(new ScrambledHashNode(9143735420697463042L));
    instances.addElement(new ScrambledHashNode(3052666768180140469L));
    instances.addElement(new ScrambledHashNode(2825045191206509206L));
    instances.addElement(new ScrambledHashNode(-5764301568580429824L));
    instances.addElement(new ScrambledHashNode(2185874588618790037L));
    instances.addElement(new ScrambledHashNode(3717455813113329075L));
    instances.addElement(new ScrambledHashNode(-7886205805268322778L));
    instances.addElement(new ScrambledHashNode(6690387510135875237L));
    instances.addElement(new ScrambledHashNode(-8329865347795569879L));
    instances.addElement(new ScrambledHashNode(-6887468978050955761L));
    instances.addElement(new ScrambledHashNode(7816186579664805131L));
    instances.addElement(new ScrambledHashNode(-6804287725493960263L));
    instances.addElement(new ScrambledHashNode(-1736252886016297155L));
    instances.addElement(new ScrambledHashNode(5283416713869744923L));
    instances.addElement(new ScrambledHashNode(8318747428194721724L));
    instances.addElement(new ScrambledHashNode(-398905590693835494L));
    instances.addElement(new ScrambledHashNode(2802006258518871862L));
    instances.addElement(new ScrambledHashNode(-8227569401940849244L));
    instances.addElement(new ScrambledHashNode(8426405070882452030L));
    instances.addElement(new ScrambledHashNode(7849932592508718244L));
    instances.addElement(new ScrambledHashNode(3329155693953778099L));
    instances.addElement(new ScrambledHashNode(4610198856604786566L));
    instances.addElement(new ScrambledHashNode(-7914853826445874423L));
    instances.addElement(new ScrambledHashNode(-7974974201965770733L));
    instances.addElement(new ScrambledHashNode(-5408733768750919002L));
    instances.addElement(new ScrambledHashNode(-8782653861435278167L));
    instances.addElement(new ScrambledHashNode(5371117308159854242L));
    instances.addElement(new ScrambledHashNode(-7968035080504182979L));
    instances.addElement(new ScrambledHashNode(4348747747971574795L));
    instances.addElement(new ScrambledHashNode(3266974174639033103L));
    instances.addElement(new ScrambledHashNode(8298117120532597022L));
    instances.addElement(new ScrambledHashNode(-1918608025203858673L));
    instances.addElement(new ScrambledHashNode(7988007059351296L));
    instances.addElement(new ScrambledHashNode(6074418807795643407L));
    instances.addElement(new ScrambledHashNode(-9191131939284472566L));
    instances.addElement(new ScrambledHashNode(-573144182707559546L));
    instances.addElement(new ScrambledHashNode(-4491953951144744270L));
    instances.addElement(new ScrambledHashNode(-6001495182599989845L));
    instances.addElement(new ScrambledHashNode(4022968470914880683L));
    instances.addElement(new ScrambledHashNode(-7407920841413918036L));
    instances.addElement(new ScrambledHashNode(-6621488764631575644L));
    instances.addElement(new ScrambledHashNode(5552986534336496954L));
    instances.addElement(new ScrambledHashNode(-6128447024600877416L));
    instances.addElement(new ScrambledHashNode(-5170949928280987972L));
    instances.addElement(new ScrambledHashNode(2400708876514329016L));
    instances.addElement(new ScrambledHashNode(-524955829231316077L));
    instances.addElement(new ScrambledHashNode(4487137098727573152L));
    instances.addElement(new ScrambledHashNode(4412713541373014800L));
    instances.addElement(new ScrambledHashNode(-8242088709443835895L));
    instances.addElement(new ScrambledHashNode(-1196993615928432610L));
    instances.addElement(new ScrambledHashNode(-6085511833287621373L));
    instances.addElement(new ScrambledHashNode(8992237144371591608L));
    instances.addElement(new ScrambledHashNode(-5686800851280381684L));
    instances.addElement(new ScrambledHashNode(-1122431585216977248L));
    instances.addElement(new ScrambledHashNode(2557487932716148534L));
    instances.addElement(new ScrambledHashNode(-4115656946422911342L));
    instances.addElement(new ScrambledHashNode(-3193257216820043346L));
    instances.addElement(new ScrambledHashNode(8910349461199200828L));
    instances.addElement(new ScrambledHashNode(-5422695367648516342L));
    instances.addElement(new ScrambledHashNode(4346050232092902021L));
    instances.addElement(new ScrambledHashNode(-8075560645623138381L));
    instances.addElement(new ScrambledHashNode(1508232335591366458L));
    instances.addElement(new ScrambledHashNode(5968350799368228769L));
    instances.addElement(new ScrambledHashNode(-6015427842079683433L));
    instances.addElement(new ScrambledHashNode(1340637841254183960L));
    instances.addElement(new ScrambledHashNode(-4091041899401306474L));
    instances.addElement(new ScrambledHashNode(6704287634651746060L));
    instances.addElement(new ScrambledHashNode(4029017182233197186L));
    instances.addElement(new ScrambledHashNode(4321871684642905737L));
    instances.addElement(new ScrambledHashNode(-3693624005562852950L));
    instances.addElement(new ScrambledHashNode(6883710335626151319L));
    instances.addElement(new ScrambledHashNode(-8383820229727450180L));
    instances.addElement(new ScrambledHashNode(6686367119963073672L));
    instances.addElement(new ScrambledHashNode(7822628772214758575L));
    instances.addElement(new ScrambledHashNode(-494604372398204752L));
    instances.addElement(new ScrambledHashNode(-4380545162226439874L));
    instances.addElement(new ScrambledHashNode(909851724302216494L));
    instances.addElement(new ScrambledHashNode(-6080725802186385907L));
    instances.addElement(new ScrambledHashNode(1375457910586469166L));
    instances.addElement(new ScrambledHashNode(-6866156771681867094L));
    instances.addElement(new ScrambledHashNode(1877000995838246966L));
    instances.addElement(new ScrambledHashNode(1795343021208049847L));
    instances.addElement(new ScrambledHashNode(8485489274187655052L));
    instances.addElement(new ScrambledHashNode(-4487422087765306848L));
    instances.addElement(new ScrambledHashNode(7395286877135923504L));
    instances.addElement(new ScrambledHashNode(47360309965536939L));
    instances.addElement(new ScrambledHashNode(-3107667159614513526L));
    instances.addElement(new ScrambledHashNode(7962068138098253333L));
    instances.addElement(new ScrambledHashNode(4521371742104551087L));
    instances.addElement(new ScrambledHashNode(-822233625654464991L));
    instances.addElement(new ScrambledHashNode(7815099707277814553L));
    instances.addElement(new ScrambledHashNode(3023254084678536618L));
    instances.addElement(new ScrambledHashNode(-7272221708152840042L));
    instances.addElement(new ScrambledHashNode(-8481138044499309017L));
    instances.addElement(new ScrambledHashNode(6012938588497428244L));
    instances.addElement(new ScrambledHashNode(5205462513074669119L));
    instances.addElement(new ScrambledHashNode(5957868951816411960L));
    instances.addElement(new ScrambledHashNode(1164195101399533066L));
    instances.addElement(new ScrambledHashNode(8155619735587508373L));
    instances.addElement(new ScrambledHashNode(-4678829209271354838L));
    instances.addElement(new ScrambledHashNode(-6745359234916083552L));
    instances.addElement(new ScrambledHashNode(4680861490353014312L));
    instances.addElement(new ScrambledHashNode(7522796001039101870L));
    instances.addElement(new ScrambledHashNode(-1087465476540647638L));
    instances.addElement(new ScrambledHashNode(7501647990391727675L));
    instances.addElement(new ScrambledHashNode(-3666218302272390996L));
    instances.addElement(new ScrambledHashNode(-7834806290702767942L));
    instances.addElement(new ScrambledHashNode(54443474663050117L));
    instances.addElement(new ScrambledHashNode(1174971473214830212L));
    instances.addElement(new ScrambledHashNode(1014837692987960195L));
    instances.addElement(new ScrambledHashNode(-3733224654546719737L));
    instances.addElement(new ScrambledHashNode(-8833910424332486513L));
    instances.addElement(new ScrambledHashNode(3091613880761502126L));
    instances.addElement(new ScrambledHashNode(2792728410506994432L));
    instances.addElement(new ScrambledHashNode(-8376506953145913922L));
    instances.addElement(new ScrambledHashNode(-6233186612148859356L));
    instances.addElement(new ScrambledHashNode(1469740739610540845L));
    instances.addElement(new ScrambledHashNode(-4323296663917446016L));
    instances.addElement(new ScrambledHashNode(3109045402389174185L));
    instances.addElement(new ScrambledHashNode(7527753704449180447L));
    instances.addElement(new ScrambledHashNode(-3125638271728737141L));
    instances.addElement(new ScrambledHashNode(2808112678984382258L));
    instances.addElement(new ScrambledHashNode(-5686980042902161392L));
    instances.addElement(new ScrambledHashNode(-7308937516487754192L));
    instances.addElement(new ScrambledHashNode(7514724941853582489L));
    instances.addElement(new ScrambledHashNode(2814670216771106872L));
    instances.addElement(new ScrambledHashNode(7671438835846494111L));
    instances.addElement(new ScrambledHashNode(3555985773454644388L));
    instances.addElement(new ScrambledHashNode(3280516535934580097L));
    instances.addElement(new ScrambledHashNode(-8900310784275496562L));
    instances.addElement(new ScrambledHashNode(4917226709675350206L));
    instances.addElement(new ScrambledHashNode(-6706923962828858469L));
    instances.addElement(new ScrambledHashNode(6143033450162931480L));
    instances.addElement(new ScrambledHashNode(-3196078767326152541L));
    instances.addElement(new ScrambledHashNode(2208957428532236087L));
    instances.addElement(new ScrambledHashNode(3480412715887878069L));
    instances.addElement(new ScrambledHashNode(-7321453484550827976L));
    instances.addElement(new ScrambledHashNode(1984981697675330239L));
    instances.addElement(new ScrambledHashNode(-8617423814585878859L));
    instances.addElement(new ScrambledHashNode(253968411347580180L));
    instances.addElement(new ScrambledHashNode(8628186844013361200L));
    instances.addElement(new ScrambledHashNode(-1764709774125726457L));
    instances.addElement(new ScrambledHashNode(4173136953091926167L));

    //Clone shift table before the next group of nodes.
    shiftTable = (int[])shiftTable.clone();

    //Add additional nodes.
    instances.addElement(new ScrambledHashNode(-721051413127307881L));
    // The static block sets instanceCount from instances.size() only after this method returns, so
    // the count covers every node appended here. internNode reads bits 52 to 63, giving an index
    // from 0 to 4095, and returns a node from this table whenever that index is below the count.
    instances.addElement(new ScrambledHashNode(1345239616794018061L));
    instances.addElement(new ScrambledHashNode(6183464951691279006L));
    instances.addElement(new ScrambledHashNode(-1042937127398345045L));
    instances.addElement(new ScrambledHashNode(-5620845232244207600L));
    instances.addElement(new ScrambledHashNode(8224128893177732490L));
    instances.addElement(new ScrambledHashNode(4115082397316194596L));
    instances.addElement(new ScrambledHashNode(1567826960523816961L));
    instances.addElement(new ScrambledHashNode(944993511160408753L));
    instances.addElement(new ScrambledHashNode(-4389221561749871054L));
    instances.addElement(new ScrambledHashNode(-1870098671434788829L));
    instances.addElement(new ScrambledHashNode(7774546407942339970L));
    instances.addElement(new ScrambledHashNode(-1392039910994123629L));
    instances.addElement(new ScrambledHashNode(5936954416407342381L));
    instances.addElement(new ScrambledHashNode(3755869179081016857L));
    instances.addElement(new ScrambledHashNode(-7030809028141204568L));
    instances.addElement(new ScrambledHashNode(-8648470129875182962L));
    instances.addElement(new ScrambledHashNode(-8375401589376343383L));
    instances.addElement(new ScrambledHashNode(-4021891248438009059L));
    instances.addElement(new ScrambledHashNode(-3824771900986123214L));
    instances.addElement(new ScrambledHashNode(661036556999242654L));
    instances.addElement(new ScrambledHashNode(8285476411224511527L));
    instances.addElement(new ScrambledHashNode(5498014075842537276L));
    instances.addElement(new ScrambledHashNode(-3720482260686607185L));
    instances.addElement(new ScrambledHashNode(8717164216002153116L));
    instances.addElement(new ScrambledHashNode(2860337039827245626L));
    instances.addElement(new ScrambledHashNode(1999978483667145104L));
    instances.addElement(new ScrambledHashNode(-6110240972378748902L));
    instances.addElement(new ScrambledHashNode(-6149854596802441725L));
    instances.addElement(new ScrambledHashNode(1260996683395788452L));
    instances.addElement(new ScrambledHashNode(-1187713234971271009L));
    instances.addElement(new ScrambledHashNode(-5758414836285646927L));
    instances.addElement(new ScrambledHashNode(3518752216570259983L));
    instances.addElement(new ScrambledHashNode(1571516358342671163L));
    instances.addElement(new ScrambledHashNode(8602629405362290840L));
    instances.addElement(new ScrambledHashNode(5347277403545761185L));
    instances.addElement(new ScrambledHashNode(3686473189021932165L));
    instances.addElement(new ScrambledHashNode(4249167860496668585L));
    instances.addElement(new ScrambledHashNode(1321293596902627630L));
    instances.addElement(new ScrambledHashNode(-6147870600312015818L));
    instances.addElement(new ScrambledHashNode(-2688285464658544253L));
    instances.addElement(new ScrambledHashNode(8565153782326550915L));
    instances.addElement(new ScrambledHashNode(-6196360336084615274L));
    instances.addElement(new ScrambledHashNode(-1773919993128434150L));
    instances.addElement(new ScrambledHashNode(7924679988658574212L));
    instances.addElement(new ScrambledHashNode(5219412432971880345L));
    instances.addElement(new ScrambledHashNode(3186012368073475113L));
    instances.addElement(new ScrambledHashNode(6120708963624648195L));
    instances.addElement(new ScrambledHashNode(-2956905045688373344L));
    instances.addElement(new ScrambledHashNode(2395379748590628647L));
    instances.addElement(new ScrambledHashNode(-5225243779027449035L));
    instances.addElement(new ScrambledHashNode(-7095853971142948555L));
    instances.addElement(new ScrambledHashNode(4951128733717728682L));
    instances.addElement(new ScrambledHashNode(1669547837752299137L));
    instances.addElement(new ScrambledHashNode(3638191165750089089L));
    instances.addElement(new ScrambledHashNode(-4155616303241435733L));
    instances.addElement(new ScrambledHashNode(532257730615278615L));
    instances.addElement(new ScrambledHashNode(-1404092412778071264L));
    instances.addElement(new ScrambledHashNode(8944542895870778133L));
    instances.addElement(new ScrambledHashNode(-4742192336192515268L));
    instances.addElement(new ScrambledHashNode(-7210739390179519556L));
    instances.addElement(new ScrambledHashNode(-5150131122547390591L));
    instances.addElement(new ScrambledHashNode(-1744137004918197058L));
    instances.addElement(new ScrambledHashNode(-3836082290015199197L));
    instances.addElement(new ScrambledHashNode(-699051676366411620L));
    instances.addElement(new ScrambledHashNode(-1764764904732893789L));
    instances.addElement(new ScrambledHashNode(3676455196417915041L));
    instances.addElement(new ScrambledHashNode(-5630047790797429749L));
    instances.addElement(new ScrambledHashNode(-4927502014679733081L));
    instances.addElement(new ScrambledHashNode(4538971364540575499L));
    instances.addElement(new ScrambledHashNode(-4890936700307333490L));
    instances.addElement(new ScrambledHashNode(4477615130990921899L));
    instances.addElement(new ScrambledHashNode(817730253249106587L));
    instances.addElement(new ScrambledHashNode(-5205297187251302741L));
    instances.addElement(new ScrambledHashNode(5148060900499826216L));
    instances.addElement(new ScrambledHashNode(-948573043629285618L));
    instances.addElement(new ScrambledHashNode(6290773932579927556L));
    instances.addElement(new ScrambledHashNode(-320035862508344912L));
    instances.addElement(new ScrambledHashNode(3289440806794758562L));
    instances.addElement(new ScrambledHashNode(-8529665660800041310L));
    instances.addElement(new ScrambledHashNode(2529159340230249103L));
    instances.addElement(new ScrambledHashNode(5671942565134256929L));
    instances.addElement(new ScrambledHashNode(8685604087232789029L));
    instances.addElement(new ScrambledHashNode(-4776447126558008025L));
    instances.addElement(new ScrambledHashNode(3208070279597817875L));
    instances.addElement(new ScrambledHashNode(-5574055646497547863L));
    instances.addElement(new ScrambledHashNode(-4441334944037108469L));
    instances.addElement(new ScrambledHashNode(7988482103286905257L));
    instances.addElement(new ScrambledHashNode(-6157710273945918966L));
    instances.addElement(new ScrambledHashNode(5672549809891842855L));
    instances.addElement(new ScrambledHashNode(3887759658660994689L));
    instances.addElement(new ScrambledHashNode(-2755697653434893290L));
    instances.addElement(new ScrambledHashNode(-6705395209998030705L));
    instances.addElement(new ScrambledHashNode(466799263403083140L));
    instances.addElement(new ScrambledHashNode(153995792208348722L));
    instances.addElement(new ScrambledHashNode(2142702582707141123L));
    instances.addElement(new ScrambledHashNode(-3617617499060656100L));
    instances.addElement(new ScrambledHashNode(-6943684480776348115L));
    instances.addElement(new ScrambledHashNode(580329276705171101L));
    instances.addElement(new ScrambledHashNode(4176580568023785368L));
    instances.addElement(new ScrambledHashNode(-9097834621973214046L));
    instances.addElement(new ScrambledHashNode(-6491408403746255969L));
    instances.addElement(new ScrambledHashNode(5784685042456907148L));
    instances.addElement(new ScrambledHashNode(8944303311352598199L));
    instances.addElement(new ScrambledHashNode(7732144081901091870L));
    instances.addElement(new ScrambledHashNode(8791192298787751566L));
    instances.addElement(new ScrambledHashNode(-5623504650443546341L));
    instances.addElement(new ScrambledHashNode(-3044365964628392277L));
    instances.addElement(new ScrambledHashNode(6451804359600814397L));
    instances.addElement(new ScrambledHashNode(-182962430152044400L));
    instances.addElement(new ScrambledHashNode(-1843959085051725548L));
    instances.addElement(new ScrambledHashNode(8249696141452612749L));
    instances.addElement(new ScrambledHashNode(-3549472757428796483L));
    instances.addElement(new ScrambledHashNode(4244223098507984906L));
    instances.addElement(new ScrambledHashNode(-4141159955700061129L));
    instances.addElement(new ScrambledHashNode(-4517665851231093206L));
    instances.addElement(new ScrambledHashNode(5510209446051607597L));
    instances.addElement(new ScrambledHashNode(-3100528155645625925L));
    instances.addElement(new ScrambledHashNode(-1332846132152095189L));
    instances.addElement(new ScrambledHashNode(3655882264172111535L));
    instances.addElement(new ScrambledHashNode(815269188727440650L));
    instances.addElement(new ScrambledHashNode(8179733827940583723L));
    instances.addElement(new ScrambledHashNode(-4944846783732485851L));
    instances.addElement(new ScrambledHashNode(-2032385306588527066L));
    instances.addElement(new ScrambledHashNode(7620550835681244700L));
    instances.addElement(new ScrambledHashNode(6010351813161599765L));
    instances.addElement(new ScrambledHashNode(-5780410856024103258L));
    instances.addElement(new ScrambledHashNode(237476335767210137L));
    instances.addElement(new ScrambledHashNode(-4964901513904390233L));
    instances.addElement(new ScrambledHashNode(7395213499854988424L));
    instances.addElement(new ScrambledHashNode(-5675406163926956778L));
    instances.addElement(new ScrambledHashNode(-6534692426368625633L));
    instances.addElement(new ScrambledHashNode(-4656598216430206165L));
    instances.addElement(new ScrambledHashNode(-9067998374727413189L));
    instances.addElement(new ScrambledHashNode(8006512933923233946L));
    instances.addElement(new ScrambledHashNode(-6250093997131597929L));
    instances.addElement(new ScrambledHashNode(3576798148834967322L));
    instances.addElement(new ScrambledHashNode(4193033278277267207L));
    instances.addElement(new ScrambledHashNode(1247060425438749877L));
    instances.addElement(new ScrambledHashNode(-1781482851439551818L));
    instances.addElement(new ScrambledHashNode(3382880180447716512L));
    instances.addElement(new ScrambledHashNode(1608021156308424608L));
    instances.addElement(new ScrambledHashNode(4147463966115760025L));
    instances.addElement(new ScrambledHashNode(-3842754057771452653L));
    instances.addElement(new ScrambledHashNode(1148388809459425962L));
    instances.addElement(new ScrambledHashNode(6210141050873045128L));
    instances.addElement(new ScrambledHashNode(4880124816104760320L));
    instances.addElement(new ScrambledHashNode(1503472917457106688L));
    instances.addElement(new ScrambledHashNode(5322582270365058582L));
    instances.addElement(new ScrambledHashNode(-4585367888944374209L));
    instances.addElement(new ScrambledHashNode(4186499481296170038L));
    instances.addElement(new ScrambledHashNode(-5691304450907752148L));
    instances.addElement(new ScrambledHashNode(4249176656585504649L));
    instances.addElement(new ScrambledHashNode(-994907016540388184L));
    instances.addElement(new ScrambledHashNode(3828944185393167147L));
    instances.addElement(new ScrambledHashNode(8185474499214836653L));
    instances.addElement(new ScrambledHashNode(-2860107590233696081L));
    instances.addElement(new ScrambledHashNode(-926419077863592443L));
    instances.addElement(new ScrambledHashNode(-3070040862652451421L));
    instances.addElement(new ScrambledHashNode(-3544484239475513412L));
    instances.addElement(new ScrambledHashNode(4638989978547630254L));
    instances.addElement(new ScrambledHashNode(7044556611710896570L));
    instances.addElement(new ScrambledHashNode(3814276667583434255L));
    instances.addElement(new ScrambledHashNode(8018676987756106684L));
    instances.addElement(new ScrambledHashNode(1032768661130262927L));
    instances.addElement(new ScrambledHashNode(713227674465262754L));
    instances.addElement(new ScrambledHashNode(-8709937618631882480L));
    instances.addElement(new ScrambledHashNode(-2193166897202783603L));
    instances.addElement(new ScrambledHashNode(1996631877595290755L));

    //Clone shift table before the next group of nodes.
    shiftTable = (int[])shiftTable.clone();

    //Add additional nodes.
    instances.addElement(new ScrambledHashNode(8604704199076203707L));
    // Vector grows its backing array as these appends run, so the number of nodes here is not
    // limited by the initial capacity of the Vector created in the static block.
    instances.addElement(new ScrambledHashNode(-7257564615838129258L));
    instances.addElement(new ScrambledHashNode(-2325749039047872505L));
    instances.addElement(new ScrambledHashNode(4057473226562923944L));
    instances.addElement(new ScrambledHashNode(-248345159196890231L));
    instances.addElement(new ScrambledHashNode(-1852465813394070224L));
    instances.addElement(new ScrambledHashNode(5653526247026581562L));
    instances.addElement(new ScrambledHashNode(-484742096173388271L));
    instances.addElement(new ScrambledHashNode(-6275189591977451124L));
    instances.addElement(new ScrambledHashNode(-8734273242965904067L));
    instances.addElement(new ScrambledHashNode(-9167948644499443040L));
    instances.addElement(new ScrambledHashNode(2801645522334132879L));
    instances.addElement(new ScrambledHashNode(8632709345106279948L));
    instances.addElement(new ScrambledHashNode(5111344556453281191L));
    instances.addElement(new ScrambledHashNode(-3549516083434219211L));
    instances.addElement(new ScrambledHashNode(6445329342297661237L));
    instances.addElement(new ScrambledHashNode(-4853731144194241348L));
    instances.addElement(new ScrambledHashNode(3202287421162702612L));
    instances.addElement(new ScrambledHashNode(6795293281148125572L));
    instances.addElement(new ScrambledHashNode(902490747152190377L));
    instances.addElement(new ScrambledHashNode(5254433093109956368L));
    instances.addElement(new ScrambledHashNode(-4277556886972087796L));
    instances.addElement(new ScrambledHashNode(-259382214351642866L));
    instances.addElement(new ScrambledHashNode(8601127013010501254L));
    instances.addElement(new ScrambledHashNode(8550940601229161872L));
    instances.addElement(new ScrambledHashNode(-7979468971144640461L));
    instances.addElement(new ScrambledHashNode(-4824450008303983859L));
    instances.addElement(new ScrambledHashNode(3477596573713186191L));
    instances.addElement(new ScrambledHashNode(-7863718813072351846L));
    instances.addElement(new ScrambledHashNode(-5165108233659687242L));
    instances.addElement(new ScrambledHashNode(7463316162728200096L));
    instances.addElement(new ScrambledHashNode(7376986015561864976L));
    instances.addElement(new ScrambledHashNode(69776140731351828L));
    instances.addElement(new ScrambledHashNode(3567173105520456990L));
    instances.addElement(new ScrambledHashNode(8473302564033251000L));
    instances.addElement(new ScrambledHashNode(-8679112294575984109L));
    instances.addElement(new ScrambledHashNode(2021044945094142751L));
    instances.addElement(new ScrambledHashNode(6362644902772622496L));
    instances.addElement(new ScrambledHashNode(2833813735440815881L));
    instances.addElement(new ScrambledHashNode(1711860455290269960L));
    instances.addElement(new ScrambledHashNode(-243463834871614799L));
    instances.addElement(new ScrambledHashNode(-4235671166672182747L));
    instances.addElement(new ScrambledHashNode(8099053454520251045L));
    instances.addElement(new ScrambledHashNode(-3707261527531054059L));
    instances.addElement(new ScrambledHashNode(5530587238168844700L));
    instances.addElement(new ScrambledHashNode(-5226622385972167778L));
    instances.addElement(new ScrambledHashNode(1720454334553570309L));
    instances.addElement(new ScrambledHashNode(-835812027830932834L));
    instances.addElement(new ScrambledHashNode(533150160715481105L));
    instances.addElement(new ScrambledHashNode(1166096893553369754L));
    instances.addElement(new ScrambledHashNode(-4094277340316133956L));
    instances.addElement(new ScrambledHashNode(-3687949783123211721L));
    instances.addElement(new ScrambledHashNode(-1468996524533477701L));
    instances.addElement(new ScrambledHashNode(7531808271730445359L));
    instances.addElement(new ScrambledHashNode(-3764089001673917635L));
    instances.addElement(new ScrambledHashNode(-4891384398634255425L));
    instances.addElement(new ScrambledHashNode(-197821248966537467L));
    instances.addElement(new ScrambledHashNode(-1655434478902755157L));
    instances.addElement(new ScrambledHashNode(-2089519346297747405L));
    instances.addElement(new ScrambledHashNode(-2791899823784972768L));
    instances.addElement(new ScrambledHashNode(3954345266622885809L));
    instances.addElement(new ScrambledHashNode(5828726496022422712L));
    instances.addElement(new ScrambledHashNode(-1650922083182354261L));
    instances.addElement(new ScrambledHashNode(2268728663635461650L));
    instances.addElement(new ScrambledHashNode(-4828781834452549469L));
    instances.addElement(new ScrambledHashNode(-590182907775502954L));
    instances.addElement(new ScrambledHashNode(-2452411259186832241L));
    instances.addElement(new ScrambledHashNode(3013539121861175354L));
    instances.addElement(new ScrambledHashNode(-1704718531828931142L));
    instances.addElement(new ScrambledHashNode(4839988095004884371L));
    instances.addElement(new ScrambledHashNode(-6721514254577775556L));
    instances.addElement(new ScrambledHashNode(-8562438809472743800L));
    instances.addElement(new ScrambledHashNode(-692865865757488336L));
    instances.addElement(new ScrambledHashNode(2317520763191637420L));
    instances.addElement(new ScrambledHashNode(-2430312290152215799L));
    instances.addElement(new ScrambledHashNode(6450926672266733580L));
    instances.addElement(new ScrambledHashNode(4256061949375338649L));
    instances.addElement(new ScrambledHashNode(6751119755552059809L));
    instances.addElement(new ScrambledHashNode(5944714407177424029L));
    instances.addElement(new ScrambledHashNode(-6202996697368406510L));
    instances.addElement(new ScrambledHashNode(6729366539460680761L));
    instances.addElement(new ScrambledHashNode(5338008382276612026L));
    instances.addElement(new ScrambledHashNode(-5702123686436291144L));
    instances.addElement(new ScrambledHashNode(2362829208944780544L));
    instances.addElement(new ScrambledHashNode(-9057162870149204944L));
    instances.addElement(new ScrambledHashNode(-4574909070364815071L));
    instances.addElement(new ScrambledHashNode(6433459939154344475L));
    instances.addElement(new ScrambledHashNode(5066643214964905889L));
    instances.addElement(new ScrambledHashNode(-972112629187992564L));
    instances.addElement(new ScrambledHashNode(-8268416311242449658L));
    instances.addElement(new ScrambledHashNode(-1830662657407645432L));
    instances.addElement(new ScrambledHashNode(6824607324466910257L));
    instances.addElement(new ScrambledHashNode(2967987142485460506L));
    instances.addElement(new ScrambledHashNode(1441783242937778571L));
    instances.addElement(new ScrambledHashNode(4443930209013823146L));
    instances.addElement(new ScrambledHashNode(534190377988529468L));
    instances.addElement(new ScrambledHashNode(-2181144673446731502L));
    instances.addElement(new ScrambledHashNode(-2324338337522640768L));
    instances.addElement(new ScrambledHashNode(-1194346751510851065L));
    instances.addElement(new ScrambledHashNode(1089530572109998732L));
    instances.addElement(new ScrambledHashNode(3499515489603185703L));
    instances.addElement(new ScrambledHashNode(-4640047685474339821L));
    instances.addElement(new ScrambledHashNode(-1335569979567821913L));
    instances.addElement(new ScrambledHashNode(-4585507418871665401L));
    instances.addElement(new ScrambledHashNode(-1604504728243942108L));
    instances.addElement(new ScrambledHashNode(-1791472182761145412L));

    //Clone shift table before the next group of nodes.
    shiftTable = (int[])shiftTable.clone();

    //Add additional nodes.
    instances.addElement(new ScrambledHashNode(4796268459289697197L));
    // Each constructor call also stores the static bitMasks reference, which is already filled
    // because the mask block runs first. Every node's masks field refers to that one array object.
    instances.addElement(new ScrambledHashNode(-8203348895109096543L));
    instances.addElement(new ScrambledHashNode(8793675675976294428L));
    instances.addElement(new ScrambledHashNode(7516651586383174062L));
    instances.addElement(new ScrambledHashNode(-4208452635246841549L));
    instances.addElement(new ScrambledHashNode(-4724349984635285104L));
    instances.addElement(new ScrambledHashNode(-5299931817645333831L));
    instances.addElement(new ScrambledHashNode(-7710106807058037187L));
    instances.addElement(new ScrambledHashNode(886085864175220246L));
    instances.addElement(new ScrambledHashNode(-5307730047720306125L));
    instances.addElement(new ScrambledHashNode(1805412190594055321L));
    instances.addElement(new ScrambledHashNode(-7931242724464452459L));
    instances.addElement(new ScrambledHashNode(-1660644997224069222L));
    instances.addElement(new ScrambledHashNode(-5054877478186311236L));
    instances.addElement(new ScrambledHashNode(-5463594492093194693L));
    instances.addElement(new ScrambledHashNode(-166073176423500516L));
    instances.addElement(new ScrambledHashNode(-2079632775099139026L));
    instances.addElement(new ScrambledHashNode(-3443221442512864245L));
    instances.addElement(new ScrambledHashNode(7228603490123977741L));
    instances.addElement(new ScrambledHashNode(-5945859885767982201L));
    instances.addElement(new ScrambledHashNode(2771382416776661803L));
    instances.addElement(new ScrambledHashNode(-1548022359005800913L));
    instances.addElement(new ScrambledHashNode(-1860759261952394974L));
    instances.addElement(new ScrambledHashNode(-92372390841640559L));
    instances.addElement(new ScrambledHashNode(-7295066297843838815L));
    instances.addElement(new ScrambledHashNode(8873136884129300128L));
    instances.addElement(new ScrambledHashNode(-7236164293722656110L));
    instances.addElement(new ScrambledHashNode(-3363056746325749446L));
    instances.addElement(new ScrambledHashNode(8118401492751122964L));
    instances.addElement(new ScrambledHashNode(-5200086387497361017L));
    instances.addElement(new ScrambledHashNode(-3141048004736262511L));
    instances.addElement(new ScrambledHashNode(2106918581127808445L));
    instances.addElement(new ScrambledHashNode(-5110484632711213773L));
    instances.addElement(new ScrambledHashNode(-5054402644474413179L));
    instances.addElement(new ScrambledHashNode(-5404963436990339420L));
    instances.addElement(new ScrambledHashNode(7840783562415339323L));
    instances.addElement(new ScrambledHashNode(-3160801416880951405L));
    instances.addElement(new ScrambledHashNode(-6963403268608281855L));
    instances.addElement(new ScrambledHashNode(-7554735946827906913L));
    instances.addElement(new ScrambledHashNode(-4739520014230664052L));
    instances.addElement(new ScrambledHashNode(6144857136292958122L));
    instances.addElement(new ScrambledHashNode(-692584722209366753L));
    instances.addElement(new ScrambledHashNode(4599973070448002212L));
    instances.addElement(new ScrambledHashNode(2539048913407817389L));
    instances.addElement(new ScrambledHashNode(-4478344172393808457L));
    instances.addElement(new ScrambledHashNode(2828856500331902137L));
    instances.addElement(new ScrambledHashNode(-5033413039342658943L));
    instances.addElement(new ScrambledHashNode(2885778237159620247L));
    instances.addElement(new ScrambledHashNode(6748463617920095748L));
    instances.addElement(new ScrambledHashNode(-4764649257776847829L));
    instances.addElement(new ScrambledHashNode(132353700463859622L));
    instances.addElement(new ScrambledHashNode(-4960668346648800117L));
    instances.addElement(new ScrambledHashNode(-3494929425761638364L));
    instances.addElement(new ScrambledHashNode(1822776289569123749L));
    instances.addElement(new ScrambledHashNode(3181508770597725225L));
    instances.addElement(new ScrambledHashNode(-7008607387599467387L));
    instances.addElement(new ScrambledHashNode(7262740563167139099L));
    instances.addElement(new ScrambledHashNode(5990960659998584987L));
    instances.addElement(new ScrambledHashNode(8025073032972276390L));
    instances.addElement(new ScrambledHashNode(6279802900785402295L));
    instances.addElement(new ScrambledHashNode(2186128523318700039L));
    instances.addElement(new ScrambledHashNode(-3197526157016004697L));
    instances.addElement(new ScrambledHashNode(4356148055479724548L));
    instances.addElement(new ScrambledHashNode(6512394143813350835L));
    instances.addElement(new ScrambledHashNode(-7050484591762241007L));
    instances.addElement(new ScrambledHashNode(3825530688532126737L));
    instances.addElement(new ScrambledHashNode(-332595250852562688L));
    instances.addElement(new ScrambledHashNode(-912521803913869403L));
    instances.addElement(new ScrambledHashNode(3161313469028110515L));
    instances.addElement(new ScrambledHashNode(-5560913451110653302L));
    instances.addElement(new ScrambledHashNode(-100929614403945840L));
    instances.addElement(new ScrambledHashNode(-3031193288153027661L));
    instances.addElement(new ScrambledHashNode(-1552319582430560638L));
    instances.addElement(new ScrambledHashNode(4154057090798278040L));
    instances.addElement(new ScrambledHashNode(4005919294360534445L));
    instances.addElement(new ScrambledHashNode(1436358398048372029L));
    instances.addElement(new ScrambledHashNode(-1330325708881335134L));
    instances.addElement(new ScrambledHashNode(334946714462720512L));
    instances.addElement(new ScrambledHashNode(-8689819467557081802L));
    instances.addElement(new ScrambledHashNode(-6639589677265197294L));
    instances.addElement(new ScrambledHashNode(-7474593960246087679L));
    instances.addElement(new ScrambledHashNode(5069588742975209740L));
    instances.addElement(new ScrambledHashNode(2843234383268369684L));
    instances.addElement(new ScrambledHashNode(-5065032627644328940L));
    instances.addElement(new ScrambledHashNode(-2007218834589118056L));
    instances.addElement(new ScrambledHashNode(-3592554553120664521L));
    instances.addElement(new ScrambledHashNode(-3973030604615095934L));
    instances.addElement(new ScrambledHashNode(-376332908966180964L));
    instances.addElement(new ScrambledHashNode(3422787330819588234L));
    instances.addElement(new ScrambledHashNode(-3240343963910445154L));
    instances.addElement(new ScrambledHashNode(-7381235117317466879L));
    instances.addElement(new ScrambledHashNode(-5071136657919877984L));
    instances.addElement(new ScrambledHashNode(-535662354211324140L));
    instances.addElement(new ScrambledHashNode(-2931924036584290303L));
    instances.addElement(new ScrambledHashNode(-2607920174147520861L));
    instances.addElement(new ScrambledHashNode(8571331860102191886L));
    instances.addElement(new ScrambledHashNode(2464474102941543476L));
    instances.addElement(new ScrambledHashNode(-6991251744974233829L));
    instances.addElement(new ScrambledHashNode(4690884452568656024L));
    instances.addElement(new ScrambledHashNode(1260996685543272100L));
    instances.addElement(new ScrambledHashNode(-4069008393383582670L));
    instances.addElement(new ScrambledHashNode(-7981741642304728823L));
    instances.addElement(new ScrambledHashNode(6092211361807484575L));
    instances.addElement(new ScrambledHashNode(-6427961082404982133L));
    instances.addElement(new ScrambledHashNode(7930830380653080626L));
    instances.addElement(new ScrambledHashNode(-8550656426062127597L));
    instances.addElement(new ScrambledHashNode(-2902007713436443622L));
    instances.addElement(new ScrambledHashNode(8180612570701199493L));
    instances.addElement(new ScrambledHashNode(-767471361612158025L));
    instances.addElement(new ScrambledHashNode(19086487547796251L));
    instances.addElement(new ScrambledHashNode(7569936623994125878L));
    instances.addElement(new ScrambledHashNode(-8424747220581926389L));
    instances.addElement(new ScrambledHashNode(4932604667029184807L));
    instances.addElement(new ScrambledHashNode(7051976729898332052L));
    instances.addElement(new ScrambledHashNode(-4634039122646435269L));
    instances.addElement(new ScrambledHashNode(6642059371629422349L));
    instances.addElement(new ScrambledHashNode(-8027660590799634790L));
    instances.addElement(new ScrambledHashNode(-8518212661317497818L));
    instances.addElement(new ScrambledHashNode(-6530871990623684815L));
    instances.addElement(new ScrambledHashNode(7978914362800173872L));
    instances.addElement(new ScrambledHashNode(-5910956567029512914L));
    instances.addElement(new ScrambledHashNode(6231507119139803650L));
    instances.addElement(new ScrambledHashNode(5569325708443084037L));
    instances.addElement(new ScrambledHashNode(268030558947041679L));
    instances.addElement(new ScrambledHashNode(3598693649387791801L));
    instances.addElement(new ScrambledHashNode(4896579209263970595L));
    instances.addElement(new ScrambledHashNode(-814897432426685683L));
    instances.addElement(new ScrambledHashNode(-4323430091620064842L));
    instances.addElement(new ScrambledHashNode(4334575741182304944L));
    instances.addElement(new ScrambledHashNode(7575861324041983264L));
    instances.addElement(new ScrambledHashNode(-458167313039330682L));
    instances.addElement(new ScrambledHashNode(5038019428873767314L));
    instances.addElement(new ScrambledHashNode(-7706693746529657085L));
    instances.addElement(new ScrambledHashNode(-2454221208467341544L));
    instances.addElement(new ScrambledHashNode(1704022824823112334L));
    instances.addElement(new ScrambledHashNode(-3179677591919579773L));
    instances.addElement(new ScrambledHashNode(5799130487840334518L));
    instances.addElement(new ScrambledHashNode(-5397889903755831662L));
    instances.addElement(new ScrambledHashNode(-1249379702632806768L));
    instances.addElement(new ScrambledHashNode(6185191938460125733L));
    instances.addElement(new ScrambledHashNode(-7582781500251955559L));
    instances.addElement(new ScrambledHashNode(-5222486934631648228L));
    instances.addElement(new ScrambledHashNode(-497036867623864785L));
    instances.addElement(new ScrambledHashNode(-4320580170455527675L));
    instances.addElement(new ScrambledHashNode(8239634961388725674L));
    instances.addElement(new ScrambledHashNode(-5256994988639099871L));
    instances.addElement(new ScrambledHashNode(-7947669963567124604L));
    instances.addElement(new ScrambledHashNode(-8916304934464447218L));
    instances.addElement(new ScrambledHashNode(2355653341251800243L));
    instances.addElement(new ScrambledHashNode(5058128290897044528L));
    instances.addElement(new ScrambledHashNode(-3603135530808605148L));
    instances.addElement(new ScrambledHashNode(3988450041753507134L));
    instances.addElement(new ScrambledHashNode(-2760596423812425703L));
    instances.addElement(new ScrambledHashNode(4892542423233252105L));
    instances.addElement(new ScrambledHashNode(-2239205673480760019L));
    instances.addElement(new ScrambledHashNode(6655827247161405243L));
    instances.addElement(new ScrambledHashNode(199333709660507392L));
    instances.addElement(new ScrambledHashNode(-2544477288651004609L));
    instances.addElement(new ScrambledHashNode(-8996513054922442068L));
    instances.addElement(new ScrambledHashNode(3148373475389441162L));
    instances.addElement(new ScrambledHashNode(6209286267753740345L));
    instances.addElement(new ScrambledHashNode(487194692994767372L));
    instances.addElement(new ScrambledHashNode(-6066685294522340179L));
    instances.addElement(new ScrambledHashNode(244709258266316856L));
    instances.addElement(new ScrambledHashNode(34356970410412473L));
    instances.addElement(new ScrambledHashNode(-4276214669715236473L));
    instances.addElement(new ScrambledHashNode(-6882208096536445312L));
    instances.addElement(new ScrambledHashNode(-2532575709576886003L));
    instances.addElement(new ScrambledHashNode(7055117120488054944L));
    instances.addElement(new ScrambledHashNode(6521463237600783879L));
    instances.addElement(new ScrambledHashNode(-1559169295738584024L));
    instances.addElement(new ScrambledHashNode(2229165111386965891L));

    //Clone shift table before the next group of nodes.
    shiftTable = (int[])shiftTable.clone();

    //Add additional nodes.
    instances.addElement(new ScrambledHashNode(6436946949953492372L));
    // Once this method leaves shiftTable empty, internNode computes index 0 for every value. Until
    // installShiftTable runs, it therefore returns the node that sorts first, which is the first
    // node appended at the top of this method.
    instances.addElement(new ScrambledHashNode(-4788702074615509371L));
    instances.addElement(new ScrambledHashNode(3240241949474858631L));
    instances.addElement(new ScrambledHashNode(-9018037908145586302L));
    instances.addElement(new ScrambledHashNode(-7637385184552299341L));
    instances.addElement(new ScrambledHashNode(-2164376504297534960L));
    instances.addElement(new ScrambledHashNode(-3844917765389941212L));
    instances.addElement(new ScrambledHashNode(-8906416770405063029L));
    instances.addElement(new ScrambledHashNode(-2787630438449828337L));
    instances.addElement(new ScrambledHashNode(1757312176835638837L));
    instances.addElement(new ScrambledHashNode(-1722708124581166450L));
    instances.addElement(new ScrambledHashNode(4333822052910704304L));
    instances.addElement(new ScrambledHashNode(-8282243892385312250L));
    instances.addElement(new ScrambledHashNode(3569621442012234034L));
    instances.addElement(new ScrambledHashNode(-7550349695778411893L));
    instances.addElement(new ScrambledHashNode(6200696058246377277L));
    instances.addElement(new ScrambledHashNode(-346110976377245016L));
    instances.addElement(new ScrambledHashNode(-6418635248480350024L));
    instances.addElement(new ScrambledHashNode(830743982756899609L));
    instances.addElement(new ScrambledHashNode(4434675742622845477L));
    instances.addElement(new ScrambledHashNode(374833319613840799L));
    instances.addElement(new ScrambledHashNode(-1660183336567291337L));
    instances.addElement(new ScrambledHashNode(-4757955328483538545L));
    instances.addElement(new ScrambledHashNode(-1413831137295962234L));
    instances.addElement(new ScrambledHashNode(5360091443512268816L));
    instances.addElement(new ScrambledHashNode(5202702251402354841L));
    instances.addElement(new ScrambledHashNode(-4817175058155361395L));
    instances.addElement(new ScrambledHashNode(2717683564014347550L));
    instances.addElement(new ScrambledHashNode(-2379921951592823500L));
    instances.addElement(new ScrambledHashNode(-4744655124671300421L));
    instances.addElement(new ScrambledHashNode(3247545236012314404L));
    instances.addElement(new ScrambledHashNode(-2430486774246862936L));
    instances.addElement(new ScrambledHashNode(7886349439934184206L));
    instances.addElement(new ScrambledHashNode(-6411092749751999100L));
    instances.addElement(new ScrambledHashNode(4032800575344316562L));
    instances.addElement(new ScrambledHashNode(-5175761712754395221L));
    instances.addElement(new ScrambledHashNode(1147293721830192826L));
    instances.addElement(new ScrambledHashNode(-1166710400946420560L));
    instances.addElement(new ScrambledHashNode(-6574104113267504216L));
    instances.addElement(new ScrambledHashNode(1615177656897395127L));
    instances.addElement(new ScrambledHashNode(-5678777306123938170L));
    instances.addElement(new ScrambledHashNode(3844164123988221999L));
    instances.addElement(new ScrambledHashNode(2395316408756091175L));
    instances.addElement(new ScrambledHashNode(7176408050333998262L));
    instances.addElement(new ScrambledHashNode(6457543712744881692L));
    instances.addElement(new ScrambledHashNode(-1267285601730033272L));
    instances.addElement(new ScrambledHashNode(-2431228276552784722L));
    instances.addElement(new ScrambledHashNode(-2945648989604863352L));
    instances.addElement(new ScrambledHashNode(5899387713597557002L));
    instances.addElement(new ScrambledHashNode(-6720896295887731797L));
    instances.addElement(new ScrambledHashNode(6116327098663306170L));
    instances.addElement(new ScrambledHashNode(-3563544069208997882L));
    instances.addElement(new ScrambledHashNode(-1458364197469182565L));
    instances.addElement(new ScrambledHashNode(-2205528297994685288L));
    instances.addElement(new ScrambledHashNode(6711408642420245560L));
    instances.addElement(new ScrambledHashNode(1824069413581224461L));
    instances.addElement(new ScrambledHashNode(4340123399886677891L));
    instances.addElement(new ScrambledHashNode(9168004014449813162L));
    instances.addElement(new ScrambledHashNode(7149325768136308401L));
    instances.addElement(new ScrambledHashNode(3070820516923179826L));
    instances.addElement(new ScrambledHashNode(261924609154756666L));
    instances.addElement(new ScrambledHashNode(4790772547150846908L));
    instances.addElement(new ScrambledHashNode(-6540907335667637631L));
    instances.addElement(new ScrambledHashNode(8173552601313164074L));
    instances.addElement(new ScrambledHashNode(-510546350492419412L));
    instances.addElement(new ScrambledHashNode(-5898524197869368147L));
    instances.addElement(new ScrambledHashNode(-5569998516928718195L));
    instances.addElement(new ScrambledHashNode(2761303034796430889L));
    instances.addElement(new ScrambledHashNode(6899678756791017132L));
    instances.addElement(new ScrambledHashNode(-2613315711867672424L));
    instances.addElement(new ScrambledHashNode(6765777597221734709L));
    instances.addElement(new ScrambledHashNode(24492410445873162L));
    instances.addElement(new ScrambledHashNode(4014782315814190893L));
    instances.addElement(new ScrambledHashNode(-5224915490270652519L));
    instances.addElement(new ScrambledHashNode(-6952612841885183304L));
    instances.addElement(new ScrambledHashNode(1324087163097751956L));
    instances.addElement(new ScrambledHashNode(-3887790918385398860L));
    instances.addElement(new ScrambledHashNode(-3701059347089506762L));
    instances.addElement(new ScrambledHashNode(7975001299469812261L));
    instances.addElement(new ScrambledHashNode(-4022400492215516017L));
    instances.addElement(new ScrambledHashNode(3759742975305191318L));
    instances.addElement(new ScrambledHashNode(6862768409920159496L));
    instances.addElement(new ScrambledHashNode(-7114275639556989906L));
    instances.addElement(new ScrambledHashNode(5870425090548548099L));
    instances.addElement(new ScrambledHashNode(-6208157835511706324L));
    instances.addElement(new ScrambledHashNode(5487274443020091548L));
    instances.addElement(new ScrambledHashNode(-2743950708760732496L));
    instances.addElement(new ScrambledHashNode(-6410879073343684706L));
    instances.addElement(new ScrambledHashNode(3308747428345879046L));
    instances.addElement(new ScrambledHashNode(-5408492053328506463L));
    instances.addElement(new ScrambledHashNode(-1466415022535770590L));
    instances.addElement(new ScrambledHashNode(-4015591567573217639L));
    instances.addElement(new ScrambledHashNode(1942207043041767304L));
    instances.addElement(new ScrambledHashNode(-9089248783624515323L));
    instances.addElement(new ScrambledHashNode(-4238724364980853372L));
    instances.addElement(new ScrambledHashNode(8349225611106495543L));
    instances.addElement(new ScrambledHashNode(4289755031407534875L));
    instances.addElement(new ScrambledHashNode(380484409906695975L));
    instances.addElement(new ScrambledHashNode(6442044752235698604L));
    instances.addElement(new ScrambledHashNode(-8850121099690992591L));
    instances.addElement(new ScrambledHashNode(977163832251998751L));
    instances.addElement(new ScrambledHashNode(-6402711333460042446L));
    instances.addElement(new ScrambledHashNode(1974209111921575040L));
    instances.addElement(new ScrambledHashNode(-2222457511999007941L));
    instances.addElement(new ScrambledHashNode(5152986019983756555L));
    instances.addElement(new ScrambledHashNode(-4717840020051388150L));
    instances.addElement(new ScrambledHashNode(-4926724503992560241L));
    instances.addElement(new ScrambledHashNode(-5464852774787303499L));
    instances.addElement(new ScrambledHashNode(2280998259090166148L));
    instances.addElement(new ScrambledHashNode(-588731711513321074L));
    instances.addElement(new ScrambledHashNode(5011506418774308233L));
    instances.addElement(new ScrambledHashNode(2720832636449083187L));
    instances.addElement(new ScrambledHashNode(7284672915973307298L));
    instances.addElement(new ScrambledHashNode(1302645974531558832L));
    instances.addElement(new ScrambledHashNode(-7565806245788057196L));
    instances.addElement(new ScrambledHashNode(3346899001012526115L));
    instances.addElement(new ScrambledHashNode(-1775360010106187879L));
    instances.addElement(new ScrambledHashNode(-7592830689791181522L));
    instances.addElement(new ScrambledHashNode(-6530487940400187459L));
    instances.addElement(new ScrambledHashNode(8225152316305386381L));
    instances.addElement(new ScrambledHashNode(17567215674859803L));
    instances.addElement(new ScrambledHashNode(4677035370859675829L));
    instances.addElement(new ScrambledHashNode(1588420549868266937L));
    instances.addElement(new ScrambledHashNode(-5033185366005036522L));
    instances.addElement(new ScrambledHashNode(-3500924615986835559L));
    instances.addElement(new ScrambledHashNode(4351917684189399613L));
    instances.addElement(new ScrambledHashNode(8229297421244142218L));
    instances.addElement(new ScrambledHashNode(-7823013346818901462L));
    instances.addElement(new ScrambledHashNode(-199169768889303492L));
    instances.addElement(new ScrambledHashNode(-2202051310895706981L));
    instances.addElement(new ScrambledHashNode(6560410504223566611L));
    instances.addElement(new ScrambledHashNode(-6458701240863738698L));
    instances.addElement(new ScrambledHashNode(-916193278110691961L));
    instances.addElement(new ScrambledHashNode(7620822238346903954L));
    instances.addElement(new ScrambledHashNode(7072996292923973135L));
    instances.addElement(new ScrambledHashNode(-6253607274070559937L));
    instances.addElement(new ScrambledHashNode(-8358211546264645207L));
    instances.addElement(new ScrambledHashNode(5121865720382641427L));
    instances.addElement(new ScrambledHashNode(1736894454546615988L));
    instances.addElement(new ScrambledHashNode(4131403885844472868L));
    instances.addElement(new ScrambledHashNode(-5436324095264251857L));
    instances.addElement(new ScrambledHashNode(-2772961757678413400L));
    instances.addElement(new ScrambledHashNode(7458533055835149202L));
    instances.addElement(new ScrambledHashNode(-2143066187546830442L));
    instances.addElement(new ScrambledHashNode(-346147922861626357L));
    instances.addElement(new ScrambledHashNode(-5096032404610589934L));
    instances.addElement(new ScrambledHashNode(6717558819955068972L));
    instances.addElement(new ScrambledHashNode(-6889666739790552027L));
    instances.addElement(new ScrambledHashNode(5619033180867130778L));
    instances.addElement(new ScrambledHashNode(6144857170652696490L));
    instances.addElement(new ScrambledHashNode(4263300243295439636L));
    instances.addElement(new ScrambledHashNode(3325051413640586240L));
    instances.addElement(new ScrambledHashNode(-5995198035913392967L));
    instances.addElement(new ScrambledHashNode(-5956526895185508221L));
    instances.addElement(new ScrambledHashNode(-710807568451703131L));
    instances.addElement(new ScrambledHashNode(-3469833540648352716L));
    instances.addElement(new ScrambledHashNode(-4797111728137615309L));
    instances.addElement(new ScrambledHashNode(6465420178027271309L));
    instances.addElement(new ScrambledHashNode(-7668103896210342259L));
    instances.addElement(new ScrambledHashNode(-7059834026964479310L));
    instances.addElement(new ScrambledHashNode(1262471976411074816L));
    instances.addElement(new ScrambledHashNode(-2609665481916955259L));
    instances.addElement(new ScrambledHashNode(1935589393052615725L));
    instances.addElement(new ScrambledHashNode(-5414592422915856982L));
    instances.addElement(new ScrambledHashNode(8032098913425106456L));
    instances.addElement(new ScrambledHashNode(-8985895163592749293L));
    instances.addElement(new ScrambledHashNode(4407604356710027525L));
    instances.addElement(new ScrambledHashNode(3845063532439637513L));
    instances.addElement(new ScrambledHashNode(7885180361821603518L));
    instances.addElement(new ScrambledHashNode(6389190159854853553L));
    instances.addElement(new ScrambledHashNode(1384924044320200715L));
    instances.addElement(new ScrambledHashNode(-3323883035705021386L));
    instances.addElement(new ScrambledHashNode(-6479195919051485893L));
    instances.addElement(new ScrambledHashNode(8577465714789816219L));
    instances.addElement(new ScrambledHashNode(-259538422783261050L));
    instances.addElement(new ScrambledHashNode(-4926724540499782257L));
    instances.addElement(new ScrambledHashNode(-7948795197354976369L));
    instances.addElement(new ScrambledHashNode(-7562634894764099578L));
    instances.addElement(new ScrambledHashNode(-2536670246887308481L));
    instances.addElement(new ScrambledHashNode(6271788142702149820L));
    instances.addElement(new ScrambledHashNode(9095700669361411647L));
    instances.addElement(new ScrambledHashNode(-8107027618466466038L));
    instances.addElement(new ScrambledHashNode(-1608560534506885202L));

    //Clone shift table before the next group of nodes.
    shiftTable = (int[])shiftTable.clone();

    //Add additional nodes.
    instances.addElement(new ScrambledHashNode(8794516768275752735L));
    // Each addElement call appends at the end of the Vector. The only reordering the table ever
    // sees is the sort at class initialisation and later calls to reindex or installShiftTable.
    instances.addElement(new ScrambledHashNode(1773787481820377653L));
    instances.addElement(new ScrambledHashNode(2131128410219626259L));
    instances.addElement(new ScrambledHashNode(-2781856897936469736L));
    instances.addElement(new ScrambledHashNode(4227867642299320735L));
    instances.addElement(new ScrambledHashNode(7180750058248227983L));
    instances.addElement(new ScrambledHashNode(-7086114021675788230L));
    instances.addElement(new ScrambledHashNode(-9089186082686848636L));
    instances.addElement(new ScrambledHashNode(-7663053175485143501L));
    instances.addElement(new ScrambledHashNode(1544477029274534789L));
    instances.addElement(new ScrambledHashNode(-4110051685690391026L));
    instances.addElement(new ScrambledHashNode(1959251595451729808L));
    instances.addElement(new ScrambledHashNode(4298473760495271722L));
    instances.addElement(new ScrambledHashNode(-7408847622252230633L));
    instances.addElement(new ScrambledHashNode(-484592035924740340L));
    instances.addElement(new ScrambledHashNode(2453824370458034202L));
    instances.addElement(new ScrambledHashNode(536860839361176866L));
    instances.addElement(new ScrambledHashNode(2825470113237123624L));
    instances.addElement(new ScrambledHashNode(5680743487039161278L));
    instances.addElement(new ScrambledHashNode(7046486882161510300L));
    instances.addElement(new ScrambledHashNode(3631852008083783044L));
    instances.addElement(new ScrambledHashNode(-7045308140203645136L));
    instances.addElement(new ScrambledHashNode(8456572856321408010L));
    instances.addElement(new ScrambledHashNode(-5189517906456808817L));
    instances.addElement(new ScrambledHashNode(-4005153039121163099L));
    instances.addElement(new ScrambledHashNode(269562243909750456L));
    instances.addElement(new ScrambledHashNode(-7273155901900932183L));
    instances.addElement(new ScrambledHashNode(-3221673945639970647L));
    instances.addElement(new ScrambledHashNode(-6160848694621324246L));
    instances.addElement(new ScrambledHashNode(-1022717231276262625L));
    instances.addElement(new ScrambledHashNode(3747394827463181476L));
    instances.addElement(new ScrambledHashNode(1106953385761558205L));
    instances.addElement(new ScrambledHashNode(5774066142833358856L));
    instances.addElement(new ScrambledHashNode(-1410419772931233391L));
    instances.addElement(new ScrambledHashNode(-2251910776884617726L));
    instances.addElement(new ScrambledHashNode(4471033631447620250L));
    instances.addElement(new ScrambledHashNode(9200056644348179481L));
    instances.addElement(new ScrambledHashNode(914366883016283672L));
    instances.addElement(new ScrambledHashNode(-8162546134257678915L));
    instances.addElement(new ScrambledHashNode(8353116229382814383L));
    instances.addElement(new ScrambledHashNode(2681184268189915520L));
    instances.addElement(new ScrambledHashNode(2381824746700214L));
    instances.addElement(new ScrambledHashNode(-3711730624846111440L));
    instances.addElement(new ScrambledHashNode(1263037441141286588L));
    instances.addElement(new ScrambledHashNode(1475168544966651806L));
    instances.addElement(new ScrambledHashNode(5900914199519464966L));
    instances.addElement(new ScrambledHashNode(6409967556603276551L));
    instances.addElement(new ScrambledHashNode(-4997738319336261189L));
    instances.addElement(new ScrambledHashNode(-4163060643150911225L));
    instances.addElement(new ScrambledHashNode(-5684422712797022280L));
    instances.addElement(new ScrambledHashNode(-7427980404273194980L));
    instances.addElement(new ScrambledHashNode(-5884177651518331379L));
    instances.addElement(new ScrambledHashNode(-3934863119074741476L));
    instances.addElement(new ScrambledHashNode(-7343593784952824946L));
    instances.addElement(new ScrambledHashNode(8194578742821513228L));
    instances.addElement(new ScrambledHashNode(-981951963300029821L));
    instances.addElement(new ScrambledHashNode(-158291519729314117L));
    instances.addElement(new ScrambledHashNode(-9008256643523956299L));
    instances.addElement(new ScrambledHashNode(5989990279606159000L));
    instances.addElement(new ScrambledHashNode(737386152621734076L));
    instances.addElement(new ScrambledHashNode(7443790315682380471L));
    instances.addElement(new ScrambledHashNode(8527096720487478189L));
    instances.addElement(new ScrambledHashNode(3623002152557901756L));
    instances.addElement(new ScrambledHashNode(-5038716425195151579L));
    instances.addElement(new ScrambledHashNode(-5736340729198644989L));
    instances.addElement(new ScrambledHashNode(6274659918022589189L));
    instances.addElement(new ScrambledHashNode(1678868607996029604L));
    instances.addElement(new ScrambledHashNode(-2104604942406152409L));
    instances.addElement(new ScrambledHashNode(2436246275613710L));
    instances.addElement(new ScrambledHashNode(3762984608672061728L));
    instances.addElement(new ScrambledHashNode(7456752690497273269L));
    instances.addElement(new ScrambledHashNode(-6343591324515919605L));
    instances.addElement(new ScrambledHashNode(3036463177633667211L));
    instances.addElement(new ScrambledHashNode(-7536261856796034431L));
    instances.addElement(new ScrambledHashNode(1406479882979126684L));
    instances.addElement(new ScrambledHashNode(1414713520299896365L));
    instances.addElement(new ScrambledHashNode(5980102529997770149L));

    //Clone shift table before the next group of nodes.
    shiftTable = (int[])shiftTable.clone();

    //Add additional nodes.
    instances.addElement(new ScrambledHashNode(2595788957903415986L));
    // Nodes appended here start with a null next link and salt 0, so advance on any of them XORs
    // only delta into that one node until appendNode links something after it.
    instances.addElement(new ScrambledHashNode(390413275898393876L));
    instances.addElement(new ScrambledHashNode(2633641925988677126L));
    instances.addElement(new ScrambledHashNode(7358870242755653763L));
    instances.addElement(new ScrambledHashNode(-4472910825677876298L));
    instances.addElement(new ScrambledHashNode(4299130465440866217L));
    instances.addElement(new ScrambledHashNode(-8236571949097242190L));
    instances.addElement(new ScrambledHashNode(-4885994738748819021L));
    instances.addElement(new ScrambledHashNode(-2381269131710346335L));
    instances.addElement(new ScrambledHashNode(-1656281128249050950L));
    instances.addElement(new ScrambledHashNode(-2301278556976834418L));
    instances.addElement(new ScrambledHashNode(-6223731036554660725L));
    instances.addElement(new ScrambledHashNode(-6763712169279291753L));
    instances.addElement(new ScrambledHashNode(8999820427951480868L));
    instances.addElement(new ScrambledHashNode(1292295752716203447L));
    instances.addElement(new ScrambledHashNode(9010079334001925262L));
    instances.addElement(new ScrambledHashNode(3906437113402807843L));
    instances.addElement(new ScrambledHashNode(6673718267208915764L));
    instances.addElement(new ScrambledHashNode(-4105882117797743056L));
    instances.addElement(new ScrambledHashNode(-9197052319497645045L));
    instances.addElement(new ScrambledHashNode(-2729926526652463554L));
    instances.addElement(new ScrambledHashNode(-9157687668059530613L));
    instances.addElement(new ScrambledHashNode(8311155755917979020L));
    instances.addElement(new ScrambledHashNode(8477716742376100654L));
    instances.addElement(new ScrambledHashNode(-4830737311980001096L));
    instances.addElement(new ScrambledHashNode(7708953143905945489L));
    instances.addElement(new ScrambledHashNode(1078845608336090400L));
    instances.addElement(new ScrambledHashNode(-5971905512301418094L));
    instances.addElement(new ScrambledHashNode(-6891396265989237593L));
    instances.addElement(new ScrambledHashNode(-9114335144075496808L));
    instances.addElement(new ScrambledHashNode(-2037169195243041108L));
    instances.addElement(new ScrambledHashNode(1016409768529783944L));
    instances.addElement(new ScrambledHashNode(5689651056799167255L));
    instances.addElement(new ScrambledHashNode(305560086512432441L));
    instances.addElement(new ScrambledHashNode(-6660909179198279014L));
    instances.addElement(new ScrambledHashNode(7631351564738103590L));
    instances.addElement(new ScrambledHashNode(6145304103344199057L));
    instances.addElement(new ScrambledHashNode(-4506808591081100260L));
    instances.addElement(new ScrambledHashNode(6118923935256100029L));
    instances.addElement(new ScrambledHashNode(-1076464414863151829L));
    instances.addElement(new ScrambledHashNode(2548595612070804028L));
    instances.addElement(new ScrambledHashNode(-8580321732949427293L));
    instances.addElement(new ScrambledHashNode(7282133109258529025L));
    instances.addElement(new ScrambledHashNode(191990733677952640L));
    instances.addElement(new ScrambledHashNode(-7251547160294297065L));
    instances.addElement(new ScrambledHashNode(-4887801798189496808L));
    instances.addElement(new ScrambledHashNode(3616043700450718111L));
    instances.addElement(new ScrambledHashNode(-5691366468389504607L));
    instances.addElement(new ScrambledHashNode(-8210228483372542845L));
    instances.addElement(new ScrambledHashNode(7065894370301014318L));
    instances.addElement(new ScrambledHashNode(-5733997617626929245L));
    instances.addElement(new ScrambledHashNode(-828159171469909969L));
    instances.addElement(new ScrambledHashNode(-8521595204288364649L));
    instances.addElement(new ScrambledHashNode(-2025397531940340576L));
    instances.addElement(new ScrambledHashNode(141960380314199706L));
    instances.addElement(new ScrambledHashNode(-4988973321702783594L));
    instances.addElement(new ScrambledHashNode(-4273745190813319165L));
    instances.addElement(new ScrambledHashNode(2478052972276183436L));
    instances.addElement(new ScrambledHashNode(-3720488905280686275L));
    instances.addElement(new ScrambledHashNode(5395635945946738320L));
    instances.addElement(new ScrambledHashNode(378599196733104918L));
    instances.addElement(new ScrambledHashNode(1688884649636696753L));
    instances.addElement(new ScrambledHashNode(-5623620445126580093L));
    instances.addElement(new ScrambledHashNode(2866618427323630385L));
    instances.addElement(new ScrambledHashNode(-5904961506739350765L));
    instances.addElement(new ScrambledHashNode(-1671198525992823906L));
    instances.addElement(new ScrambledHashNode(-7155630447226618991L));
    instances.addElement(new ScrambledHashNode(3594006502841208117L));
    instances.addElement(new ScrambledHashNode(-3438473691935289442L));
    instances.addElement(new ScrambledHashNode(-4618687747876538080L));
    instances.addElement(new ScrambledHashNode(4852790225509404980L));
    instances.addElement(new ScrambledHashNode(-5381656356768111573L));
    instances.addElement(new ScrambledHashNode(-8809468891654505930L));
    instances.addElement(new ScrambledHashNode(6393693727274163633L));
    instances.addElement(new ScrambledHashNode(9145213018700030980L));
    instances.addElement(new ScrambledHashNode(4064864937778322332L));
    instances.addElement(new ScrambledHashNode(6202562019967745568L));
    instances.addElement(new ScrambledHashNode(-4567680341113961702L));
    instances.addElement(new ScrambledHashNode(8845421976849729327L));
    instances.addElement(new ScrambledHashNode(-4707135360118183875L));
    instances.addElement(new ScrambledHashNode(-5214266035301066719L));
    instances.addElement(new ScrambledHashNode(-9138565193490526434L));
    instances.addElement(new ScrambledHashNode(1213722843712779549L));
    instances.addElement(new ScrambledHashNode(-6250785361536250460L));
    instances.addElement(new ScrambledHashNode(8636026952440502926L));
    instances.addElement(new ScrambledHashNode(5978427811740126234L));
    instances.addElement(new ScrambledHashNode(6470685372444439439L));
    instances.addElement(new ScrambledHashNode(-5718719463239528260L));
    instances.addElement(new ScrambledHashNode(3999592419509227688L));
    instances.addElement(new ScrambledHashNode(-419500798876896205L));
    instances.addElement(new ScrambledHashNode(-6402791794174741497L));
    instances.addElement(new ScrambledHashNode(-6158564349240021063L));
    instances.addElement(new ScrambledHashNode(-5817277595552747772L));
    instances.addElement(new ScrambledHashNode(-4055323470796460157L));
    instances.addElement(new ScrambledHashNode(989289942974101901L));
    instances.addElement(new ScrambledHashNode(-2319225009442083572L));
    instances.addElement(new ScrambledHashNode(532266526704098359L));
    instances.addElement(new ScrambledHashNode(6386876407454413839L));
    instances.addElement(new ScrambledHashNode(2253925251136931970L));
    instances.addElement(new ScrambledHashNode(836889578907274027L));
    instances.addElement(new ScrambledHashNode(6920605346693836940L));
    instances.addElement(new ScrambledHashNode(-4600257782221123696L));
    instances.addElement(new ScrambledHashNode(1368716380915000868L));
    instances.addElement(new ScrambledHashNode(4133901238390986258L));
    instances.addElement(new ScrambledHashNode(4771743058179556266L));
    instances.addElement(new ScrambledHashNode(-5424713128475037553L));
    instances.addElement(new ScrambledHashNode(8626725950856729230L));
    instances.addElement(new ScrambledHashNode(2212598306802018214L));
    instances.addElement(new ScrambledHashNode(7866915115746913024L));
    instances.addElement(new ScrambledHashNode(6981371448556157840L));
    instances.addElement(new ScrambledHashNode(4597594418850808591L));
    instances.addElement(new ScrambledHashNode(-7270567305257077339L));
    instances.addElement(new ScrambledHashNode(8317500669747209640L));
    instances.addElement(new ScrambledHashNode(4494338458044886438L));
    instances.addElement(new ScrambledHashNode(-5256057285529539140L));
    instances.addElement(new ScrambledHashNode(2759935039988741769L));
    instances.addElement(new ScrambledHashNode(-9078645207768539243L));
    instances.addElement(new ScrambledHashNode(-2921932653041158082L));
    instances.addElement(new ScrambledHashNode(-6904051790430214469L));
    instances.addElement(new ScrambledHashNode(-365529734194240603L));
    instances.addElement(new ScrambledHashNode(-6129012137122609018L));
    instances.addElement(new ScrambledHashNode(-6924026190409063156L));
    instances.addElement(new ScrambledHashNode(844698890969513637L));
    instances.addElement(new ScrambledHashNode(-2244942054982110574L));
    instances.addElement(new ScrambledHashNode(-704403351520806395L));
    instances.addElement(new ScrambledHashNode(3105412068809253640L));
    instances.addElement(new ScrambledHashNode(1179292015977712935L));
    instances.addElement(new ScrambledHashNode(8803089162228818572L));
    instances.addElement(new ScrambledHashNode(3597260553263547568L));
    instances.addElement(new ScrambledHashNode(4252460293686374186L));
    instances.addElement(new ScrambledHashNode(1524620334748329278L));
    instances.addElement(new ScrambledHashNode(572474417548113195L));
    instances.addElement(new ScrambledHashNode(-6722900832367558901L));
    instances.addElement(new ScrambledHashNode(2678488190562165418L));
    instances.addElement(new ScrambledHashNode(5984685762634519721L));
    instances.addElement(new ScrambledHashNode(-390454807027938134L));
    instances.addElement(new ScrambledHashNode(2378306620283529220L));
    instances.addElement(new ScrambledHashNode(-1972705523058759508L));
    instances.addElement(new ScrambledHashNode(-8645676244234498414L));
    instances.addElement(new ScrambledHashNode(-865966903152406262L));
    instances.addElement(new ScrambledHashNode(5763188969680114582L));
    instances.addElement(new ScrambledHashNode(8685306549766966021L));
    instances.addElement(new ScrambledHashNode(-185816004353748562L));
    instances.addElement(new ScrambledHashNode(-2254016612210922219L));
    instances.addElement(new ScrambledHashNode(6228277080293719185L));
    instances.addElement(new ScrambledHashNode(-8089629037845654650L));
    instances.addElement(new ScrambledHashNode(4147463998332217241L));
    instances.addElement(new ScrambledHashNode(-3428743299304925652L));
    instances.addElement(new ScrambledHashNode(3624904647763754641L));
    instances.addElement(new ScrambledHashNode(-4863928336821435589L));
    instances.addElement(new ScrambledHashNode(-6477854588759900671L));
    instances.addElement(new ScrambledHashNode(-6318440177856815227L));
    instances.addElement(new ScrambledHashNode(1808512434859814435L));
    instances.addElement(new ScrambledHashNode(8127145209339617452L));
    instances.addElement(new ScrambledHashNode(-4164818226315509623L));
    instances.addElement(new ScrambledHashNode(-9130862293570833225L));
    instances.addElement(new ScrambledHashNode(1433447165901014173L));
    instances.addElement(new ScrambledHashNode(1597736343467568650L));
    instances.addElement(new ScrambledHashNode(1296600454019522594L));
    instances.addElement(new ScrambledHashNode(8347723781443546888L));
    instances.addElement(new ScrambledHashNode(-3076786595529027041L));
    instances.addElement(new ScrambledHashNode(-8888634850880147930L));
    instances.addElement(new ScrambledHashNode(3993608551344512945L));
    instances.addElement(new ScrambledHashNode(-4302249918663322051L));
    instances.addElement(new ScrambledHashNode(-6084518647097370457L));
    instances.addElement(new ScrambledHashNode(1924643934780497955L));
    instances.addElement(new ScrambledHashNode(-3900648232300347251L));
    instances.addElement(new ScrambledHashNode(676328826204492417L));
    instances.addElement(new ScrambledHashNode(-3536954136756380620L));
    instances.addElement(new ScrambledHashNode(2378483400705856519L));
    instances.addElement(new ScrambledHashNode(6253426683868931589L));
    instances.addElement(new ScrambledHashNode(536148093118281646L));
    instances.addElement(new ScrambledHashNode(7398843526132700837L));

    //Clone shift table before the next group of nodes.
    shiftTable = (int[])shiftTable.clone();

    //Add additional nodes.
    instances.addElement(new ScrambledHashNode(-3050957310432951365L));
    // Like every group, these nodes keep their own reference to the array current at their
    // construction. The reset to a new empty array after the last node does not replace the
    // reference any node already holds.
    instances.addElement(new ScrambledHashNode(-3092993557128918490L));
    instances.addElement(new ScrambledHashNode(9045169145925699356L));
    instances.addElement(new ScrambledHashNode(-785022435606493049L));
    instances.addElement(new ScrambledHashNode(5211964451890376212L));
    instances.addElement(new ScrambledHashNode(2106170329872772527L));
    instances.addElement(new ScrambledHashNode(6743004536743911738L));
    instances.addElement(new ScrambledHashNode(8666930157904421940L));
    instances.addElement(new ScrambledHashNode(-4855939704128245095L));
    instances.addElement(new ScrambledHashNode(-1488713367890330332L));
    instances.addElement(new ScrambledHashNode(-3661602827723227474L));
    instances.addElement(new ScrambledHashNode(7991012675404704030L));
    instances.addElement(new ScrambledHashNode(-9059655286282504694L));
    instances.addElement(new ScrambledHashNode(-8989984140504900690L));
    instances.addElement(new ScrambledHashNode(8121740011842953130L));
    instances.addElement(new ScrambledHashNode(-6652857868370611803L));
    instances.addElement(new ScrambledHashNode(3814314371634306962L));
    instances.addElement(new ScrambledHashNode(-501844784166130534L));
    instances.addElement(new ScrambledHashNode(-6486864525344024654L));
    instances.addElement(new ScrambledHashNode(-3255756737898093278L));
    instances.addElement(new ScrambledHashNode(4386246204426938301L));
    instances.addElement(new ScrambledHashNode(-3504211326240698606L));
    instances.addElement(new ScrambledHashNode(1557350652993274175L));
    instances.addElement(new ScrambledHashNode(2114283430314739372L));
    instances.addElement(new ScrambledHashNode(-7129911893034090443L));
    instances.addElement(new ScrambledHashNode(7207848461195788692L));
    instances.addElement(new ScrambledHashNode(1199543162151354888L));
    instances.addElement(new ScrambledHashNode(6398546934040009606L));
    instances.addElement(new ScrambledHashNode(8899890553079296572L));
    instances.addElement(new ScrambledHashNode(6954616535724288559L));
    instances.addElement(new ScrambledHashNode(1735382668441601195L));
    instances.addElement(new ScrambledHashNode(6135511026156685987L));
    instances.addElement(new ScrambledHashNode(2919649045844493207L));
    instances.addElement(new ScrambledHashNode(-6839768468437183859L));
    instances.addElement(new ScrambledHashNode(946481135301097730L));
    instances.addElement(new ScrambledHashNode(5320340390908721028L));
    instances.addElement(new ScrambledHashNode(-30218162770806988L));
    instances.addElement(new ScrambledHashNode(-3158414169976627705L));
    instances.addElement(new ScrambledHashNode(466557603830975038L));
    instances.addElement(new ScrambledHashNode(-5795147279594770042L));
    instances.addElement(new ScrambledHashNode(-4953058020160363714L));
    instances.addElement(new ScrambledHashNode(-8093294438919717610L));
    instances.addElement(new ScrambledHashNode(-7489941293314474476L));
    instances.addElement(new ScrambledHashNode(1807423854411612204L));
    instances.addElement(new ScrambledHashNode(-3074898232347136457L));
    instances.addElement(new ScrambledHashNode(-816244366168918901L));
    instances.addElement(new ScrambledHashNode(7449634972352544173L));
    instances.addElement(new ScrambledHashNode(5635634357141363584L));
    instances.addElement(new ScrambledHashNode(6698997456374603956L));
    instances.addElement(new ScrambledHashNode(3720775374007393553L));
    instances.addElement(new ScrambledHashNode(-6529694857648881764L));
    instances.addElement(new ScrambledHashNode(-2729622238779605356L));
    instances.addElement(new ScrambledHashNode(-6585365046849550280L));
    instances.addElement(new ScrambledHashNode(-8420842857245292256L));
    instances.addElement(new ScrambledHashNode(2292398632204404396L));
    instances.addElement(new ScrambledHashNode(4481225161674269603L));
    instances.addElement(new ScrambledHashNode(-3711304667169253994L));
    instances.addElement(new ScrambledHashNode(-3624358972970101715L));
    instances.addElement(new ScrambledHashNode(-2724037503664884811L));
    instances.addElement(new ScrambledHashNode(8637029812095135394L));
    instances.addElement(new ScrambledHashNode(3990596897657666491L));
    instances.addElement(new ScrambledHashNode(3540577172407137947L));
    instances.addElement(new ScrambledHashNode(-5771951715057172476L));
    instances.addElement(new ScrambledHashNode(-7961262793862718696L));
    instances.addElement(new ScrambledHashNode(8289698556480566181L));
    instances.addElement(new ScrambledHashNode(5622663789906553486L));
    instances.addElement(new ScrambledHashNode(4241395131759412744L));
    instances.addElement(new ScrambledHashNode(1553889852451204894L));
    instances.addElement(new ScrambledHashNode(3121644498228148109L));
    instances.addElement(new ScrambledHashNode(633868142748159419L));
    instances.addElement(new ScrambledHashNode(-8137046411310844492L));
    instances.addElement(new ScrambledHashNode(4576414902170820098L));
    instances.addElement(new ScrambledHashNode(7897532453485451395L));
    instances.addElement(new ScrambledHashNode(-6891285718764687051L));
    instances.addElement(new ScrambledHashNode(-969866540129620805L));
    instances.addElement(new ScrambledHashNode(3408079816220636175L));
    instances.addElement(new ScrambledHashNode(-8994676748093160926L));
    instances.addElement(new ScrambledHashNode(-3100299004256184551L));
    instances.addElement(new ScrambledHashNode(-8593494869446803028L));
    instances.addElement(new ScrambledHashNode(-472046314571372651L));
    instances.addElement(new ScrambledHashNode(-7274359895967127547L));
    instances.addElement(new ScrambledHashNode(4030788590715223826L));
    // Last node appended. The assignment that follows leaves shiftTable as a fresh empty array, so
    // internNode works with an empty table until installShiftTable runs, and any node it creates
    // in that state also gets a zero-length shifts array.
    instances.addElement(new ScrambledHashNode(5051302300406338491L));

    //Reset the shift table to an empty array.
    shiftTable = new int[]{};
  }
}
