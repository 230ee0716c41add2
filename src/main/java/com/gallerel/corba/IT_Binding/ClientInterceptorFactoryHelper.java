/*
 * Supplies the repository id, a lazily built interface TypeCode, Any insertion and extraction, and
 * local narrowing for ClientInterceptorFactory. extract rejects an Any whose TypeCode differs with
 * BAD_TYPECODE before reading. Because read and write always throw MARSHAL, insert and extract end
 * with MARSHAL once they reach them.
 */
package com.gallerel.corba.IT_Binding;

public class ClientInterceptorFactoryHelper {
    private static org.omg.CORBA.TypeCode _type;
    public static String id() {return "IDL:iona.com/IT_Binding/ClientInterceptorFactory:1.0";};
    public static org.omg.CORBA.ORB _orb() { return org.omg.CORBA.ORB.init();}

    public static ClientInterceptorFactory extract(org.omg.CORBA.Any a) {
	if(!a.type().equal(type()))
	    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
	return ClientInterceptorFactoryHelper.read(a.create_input_stream());
    }

    public static void insert(org.omg.CORBA.Any a, ClientInterceptorFactory that) {
	a.type(type());
	ClientInterceptorFactoryHelper.write(a.create_output_stream(), that);
    }

    public static org.omg.CORBA.TypeCode type() {
	// _type starts null and is filled on the first call, so every later call returns the same
	// TypeCode object.
	if(_type == null) _type = _orb().create_interface_tc(id(), "ClientInterceptorFactory");
	return _type;
    }

    /**
     * A null reference narrows to null; anything that is not already a ClientInterceptorFactory in
     * this process raises BAD_PARAM, since only instanceof is tested.
     */
    public static ClientInterceptorFactory narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM {
        if(obj == null)
            return null;
	if(obj instanceof ClientInterceptorFactory)
            return (ClientInterceptorFactory) obj;
	else
            throw new org.omg.CORBA.BAD_PARAM();
    }

    public static ClientInterceptorFactory read(org.omg.CORBA.portable.InputStream is) {
	throw new org.omg.CORBA.MARSHAL();
    }
    public static void write(org.omg.CORBA.portable.OutputStream os, ClientInterceptorFactory that) {
	throw new org.omg.CORBA.MARSHAL();
    }

}
