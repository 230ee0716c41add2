/*
 * Streamable holder for a WrapperObject value typed as Object, passing stream and TypeCode work to
 * WrapperObjectHelper.
 */
package com.gallerel.corba.IT_JavaDelegate;

public final class WrapperObjectHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Any Object can be stored; no type check happens on assignment.
     */
    public Object value;
    
    public WrapperObjectHolder() {}
    public WrapperObjectHolder(Object initialValue) {
        value = initialValue;
    }
    /**
     * Read in value from stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = com.gallerel.corba.IT_JavaDelegate.WrapperObjectHelper.read(istream);
    }
    /**
     * Write value into stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        // Writing always throws MARSHAL from the helper, whatever value holds.
        com.gallerel.corba.IT_JavaDelegate.WrapperObjectHelper.write(ostream, value);
    }
    
    /**
     * Return value typecode
     */
    public org.omg.CORBA.TypeCode _type() {
        return com.gallerel.corba.IT_JavaDelegate.WrapperObjectHelper.type();
    }
}
