package com.gallerel.corba.IT_Core_MinorCodes.NO_IMPLEMENT;

/**
 * This interface defines a minor code for
 * the NO_IMPLEMENT exception:
 * Reasons:
 * - an attempt to call Streamable._type[Code]()
 * .
 */

public interface STREAMABLE_ID {
    
    /** 
     * A call was made of a <code>Streamable</code> object's _type 
     * or _type_code method.
     */ 
    final static int value = 0x49540110; // 1230242064
}
