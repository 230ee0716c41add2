/*
 * Static CORBA support for Delegator references: type() builds an interface TypeCode from id()
 * once and caches it, insert and extract tag and check Any values with it, and narrow converts a
 * general reference by a local Java type test. read and write throw MARSHAL for every argument, so
 * insert, and extract after a type match, end in that exception.
 */
package com.gallerel.corba.IT_JavaDelegate;

public class DelegatorHelper
{
    
    /**
     * The no-argument ORB.init returns the singleton ORB, which serves here only as a TypeCode
     * factory.
     */
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }
    
private static org.omg.CORBA.TypeCode _type = null;
    public static void insert(org.omg.CORBA.Any any, com.gallerel.corba.IT_JavaDelegate.Delegator delegator) {
        any.type(type());
        write(any.create_output_stream(), delegator);
    }
    
    public static com.gallerel.corba.IT_JavaDelegate.Delegator extract(org.omg.CORBA.Any any) {
        if (any.type().equal(type())) {
            return read(any.create_input_stream());
        } else {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
    }
    
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
        _type = _orb().create_interface_tc(com.gallerel.corba.IT_JavaDelegate.DelegatorHelper.id(), "Delegator");
        }
        return _type;
    }
    
    
    public static String id() {
        return "IDL:iona.com/IT_JavaDelegate/Delegator:1.0";
    }
    
    
public static com.gallerel.corba.IT_JavaDelegate.Delegator read(org.omg.CORBA.portable.InputStream istream) {
        throw new org.omg.CORBA.MARSHAL();
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.gallerel.corba.IT_JavaDelegate.Delegator value) {
        throw new org.omg.CORBA.MARSHAL();
    }
    
    
    /**
     * Only a null or an object that already implements Delegator in this JVM gets through;
     * anything else gives BAD_PARAM.
     */
    public static com.gallerel.corba.IT_JavaDelegate.Delegator narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM {
        if (obj == null)
            return null;
        if (obj instanceof com.gallerel.corba.IT_JavaDelegate.Delegator)
            return (com.gallerel.corba.IT_JavaDelegate.Delegator) obj;
        throw new org.omg.CORBA.BAD_PARAM();
    }
    
    
}
