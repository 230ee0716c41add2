/*
 * Holds a ClientRequestInterceptor in a public value field so it can be an out or inout argument.
 * _type reports ClientRequestInterceptorHelper's TypeCode, and _read and _write go through that
 * helper's read and write, which throw MARSHAL.
 */
package com.gallerel.corba.IT_Binding;

public final class ClientRequestInterceptorHolder implements org.omg.CORBA.portable.Streamable {
    public ClientRequestInterceptor value;
    /**
     * With this constructor value starts as null.
     */
    public ClientRequestInterceptorHolder(){super();}
    public ClientRequestInterceptorHolder(ClientRequestInterceptor value){super();this.value = value;}

    public void _read(org.omg.CORBA.portable.InputStream is) {
	this.value = ClientRequestInterceptorHelper.read(is);
    }

    public org.omg.CORBA.TypeCode _type() {
	return ClientRequestInterceptorHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream os) {
	ClientRequestInterceptorHelper.write(os, this.value);
    }
}
