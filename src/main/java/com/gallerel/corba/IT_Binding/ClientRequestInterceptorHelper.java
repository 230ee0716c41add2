/*
 * Supplies the repository id, a cached interface TypeCode, Any insertion and extraction, and local
 * narrowing for ClientRequestInterceptor. extract raises BAD_TYPECODE when the Any holds another
 * type, and otherwise reaches read. read and write always throw MARSHAL, so these interceptors are
 * never copied into an Any or onto a stream.
 */
package com.gallerel.corba.IT_Binding;

public class ClientRequestInterceptorHelper {
    private static org.omg.CORBA.TypeCode _type;
    public static String id() {return "IDL:iona.com/IT_Binding/ClientRequestInterceptor:1.0";};
    public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init();}

    public static ClientRequestInterceptor extract(org.omg.CORBA.Any a) {
	if(!a.type().equal(type()))
	    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
	return ClientRequestInterceptorHelper.read(a.create_input_stream());
    }

    public static void insert(org.omg.CORBA.Any a, ClientRequestInterceptor that) {
	a.type(type());
	ClientRequestInterceptorHelper.write(a.create_output_stream(), that);
    }

    public static org.omg.CORBA.TypeCode type() {
	// Built on the first call and held in _type, so later calls skip the ORB.
	if(_type == null) _type = _orb().create_interface_tc(id(), "ClientRequestInterceptor");
	return _type;
    }

    /**
     * Null is returned as null; any object that is not a ClientRequestInterceptor instance raises
     * BAD_PARAM.
     */
    public static ClientRequestInterceptor narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM {
        if(obj == null)
            return null;
	if(obj instanceof ClientRequestInterceptor)
            return (ClientRequestInterceptor) obj;
	else
            throw new org.omg.CORBA.BAD_PARAM();
    }

    public static ClientRequestInterceptor read(org.omg.CORBA.portable.InputStream is) {
	throw new org.omg.CORBA.MARSHAL();
    }
    public static void write(org.omg.CORBA.portable.OutputStream os, ClientRequestInterceptor that) {
	throw new org.omg.CORBA.MARSHAL();
    }

}
