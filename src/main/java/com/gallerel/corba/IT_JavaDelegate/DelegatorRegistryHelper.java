/*
 * Static CORBA support for DelegatorRegistry references, shaped like the Delegator helper: an
 * interface TypeCode keyed by id(), built lazily and cached; Any insert and extract gated on that
 * TypeCode; and narrow by a Java type test. Both stream methods throw MARSHAL unconditionally, so
 * a write through insert or Holder._write cannot complete.
 */
package com.gallerel.corba.IT_JavaDelegate;

public class DelegatorRegistryHelper
{
    
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }
    
/**
 * Stays null until the first type() call; every later call returns the same cached TypeCode.
 */
private static org.omg.CORBA.TypeCode _type = null;
    public static void insert(org.omg.CORBA.Any any, com.gallerel.corba.IT_JavaDelegate.DelegatorRegistry registry) {
        any.type(type());
        write(any.create_output_stream(), registry);
    }
    
    public static com.gallerel.corba.IT_JavaDelegate.DelegatorRegistry extract(org.omg.CORBA.Any any) {
        // A mismatched TypeCode gives BAD_TYPECODE before any stream is created.
        if (any.type().equal(type())) {
            return read(any.create_input_stream());
        } else {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
    }
    
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
        _type = _orb().create_interface_tc(com.gallerel.corba.IT_JavaDelegate.DelegatorRegistryHelper.id(), "DelegatorRegistry");
        }
        return _type;
    }
    
    
    public static String id() {
        return "IDL:iona.com/IT_JavaDelegate/DelegatorRegistry:1.0";
    }
    
    
public static com.gallerel.corba.IT_JavaDelegate.DelegatorRegistry read(org.omg.CORBA.portable.InputStream istream) {
        throw new org.omg.CORBA.MARSHAL();
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.gallerel.corba.IT_JavaDelegate.DelegatorRegistry value) {
        throw new org.omg.CORBA.MARSHAL();
    }
    
    
    /**
     * Null maps to null; only objects that already implement DelegatorRegistry are cast, and
     * others give BAD_PARAM.
     */
    public static com.gallerel.corba.IT_JavaDelegate.DelegatorRegistry narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM {
        if (obj == null)
            return null;
        if (obj instanceof com.gallerel.corba.IT_JavaDelegate.DelegatorRegistry)
            return (com.gallerel.corba.IT_JavaDelegate.DelegatorRegistry) obj;
        throw new org.omg.CORBA.BAD_PARAM();
    }
    
    
}
