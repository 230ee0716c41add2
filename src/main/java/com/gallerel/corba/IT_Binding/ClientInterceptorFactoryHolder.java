/*
 * Wraps a ClientInterceptorFactory in a public value field for use as an out or inout argument.
 * _type reports ClientInterceptorFactoryHelper's TypeCode, and _read and _write delegate to that
 * helper's read and write, which throw MARSHAL.
 */
package com.gallerel.corba.IT_Binding;

public final class ClientInterceptorFactoryHolder implements org.omg.CORBA.portable.Streamable {
    public ClientInterceptorFactory value;
    /**
     * The no-argument constructor leaves value null until a caller or callee assigns it.
     */
    public ClientInterceptorFactoryHolder(){super();}
    public ClientInterceptorFactoryHolder(ClientInterceptorFactory value){super();this.value = value;}

    public void _read(org.omg.CORBA.portable.InputStream is) {
	this.value = ClientInterceptorFactoryHelper.read(is);
    }

    public org.omg.CORBA.TypeCode _type() {
	return ClientInterceptorFactoryHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream os) {
	ClientInterceptorFactoryHelper.write(os, this.value);
    }
}
