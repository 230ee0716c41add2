/*
 * Supplies the repository id, a cached interface TypeCode, Any insertion and extraction, and local
 * narrowing for Interceptor. extract checks the Any's TypeCode against type() and raises
 * BAD_TYPECODE on mismatch. read and write always throw MARSHAL, so an Interceptor never travels
 * inside an Any or a stream.
 */
package com.gallerel.corba.IT_Binding;

public class InterceptorHelper {
    private static org.omg.CORBA.TypeCode _type;
    public static String id() {return "IDL:iona.com/IT_Binding/Interceptor:1.0";};
    public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init();}

    public static Interceptor extract(org.omg.CORBA.Any a) {
	if(!a.type().equal(type()))
	    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
	return InterceptorHelper.read(a.create_input_stream());
    }

    public static void insert(org.omg.CORBA.Any a, Interceptor that) {
	a.type(type());
	InterceptorHelper.write(a.create_output_stream(), that);
    }

    public static org.omg.CORBA.TypeCode type() {
	// Created once on demand and cached in _type.
	if(_type == null) _type = _orb().create_interface_tc(id(), "Interceptor");
	return _type;
    }

    /**
     * Only a Java instanceof test decides the result: null yields null, and a non-Interceptor
     * object raises BAD_PARAM.
     */
    public static Interceptor narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM {
        if(obj == null)
            return null;
	if(obj instanceof Interceptor)
            return (Interceptor) obj;
	else
            throw new org.omg.CORBA.BAD_PARAM();
    }

    public static Interceptor read(org.omg.CORBA.portable.InputStream is) {
	throw new org.omg.CORBA.MARSHAL();
    }
    public static void write(org.omg.CORBA.portable.OutputStream os, Interceptor that) {
	throw new org.omg.CORBA.MARSHAL();
    }

}
