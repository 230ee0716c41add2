/*
 * Supplies the repository id, a cached interface TypeCode, Any insertion and extraction, and local
 * narrowing for ClientInterceptor. extract refuses a mismatched TypeCode with BAD_TYPECODE, then
 * defers to read. read and write always throw MARSHAL, so no ClientInterceptor value passes
 * through an Any or a stream.
 */
package com.gallerel.corba.IT_Binding;

public class ClientInterceptorHelper {
    private static org.omg.CORBA.TypeCode _type;
    public static String id() {return "IDL:iona.com/IT_Binding/ClientInterceptor:1.0";};
    public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init();}

    public static ClientInterceptor extract(org.omg.CORBA.Any a) {
	if(!a.type().equal(type()))
	    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
	return ClientInterceptorHelper.read(a.create_input_stream());
    }

    public static void insert(org.omg.CORBA.Any a, ClientInterceptor that) {
	a.type(type());
	ClientInterceptorHelper.write(a.create_output_stream(), that);
    }

    public static org.omg.CORBA.TypeCode type() {
	// Built once with the id and the simple name, then kept in _type.
	if(_type == null) _type = _orb().create_interface_tc(id(), "ClientInterceptor");
	return _type;
    }

    /**
     * Returns null for null, casts an existing ClientInterceptor, and raises BAD_PARAM for
     * anything else.
     */
    public static ClientInterceptor narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM {
        if(obj == null)
            return null;
	if(obj instanceof ClientInterceptor)
            return (ClientInterceptor) obj;
	else
            throw new org.omg.CORBA.BAD_PARAM();
    }

    public static ClientInterceptor read(org.omg.CORBA.portable.InputStream is) {
	throw new org.omg.CORBA.MARSHAL();
    }
    public static void write(org.omg.CORBA.portable.OutputStream os, ClientInterceptor that) {
	throw new org.omg.CORBA.MARSHAL();
    }

}
