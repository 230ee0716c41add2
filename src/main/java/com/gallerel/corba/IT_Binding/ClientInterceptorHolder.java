/*
 * Lets a ClientInterceptor be passed as an out or inout argument through its public value field.
 * Its Streamable methods forward to ClientInterceptorHelper, where read and write throw MARSHAL.
 */
package com.gallerel.corba.IT_Binding;

public final class ClientInterceptorHolder implements org.omg.CORBA.portable.Streamable {
    public ClientInterceptor value;
    public ClientInterceptorHolder(){super();}
    public ClientInterceptorHolder(ClientInterceptor value){super();this.value = value;}

    public void _read(org.omg.CORBA.portable.InputStream is) {
	this.value = ClientInterceptorHelper.read(is);
    }

    public org.omg.CORBA.TypeCode _type() {
	return ClientInterceptorHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream os) {
	ClientInterceptorHelper.write(os, this.value);
    }
}
