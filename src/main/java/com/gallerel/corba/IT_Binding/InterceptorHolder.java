/*
 * Holds an Interceptor in a public value field for out and inout arguments. Its Streamable methods
 * defer to InterceptorHelper, where read and write throw MARSHAL.
 */
package com.gallerel.corba.IT_Binding;

public final class InterceptorHolder implements org.omg.CORBA.portable.Streamable {
    public Interceptor value;
    public InterceptorHolder(){super();}
    public InterceptorHolder(Interceptor value){super();this.value = value;}

    public void _read(org.omg.CORBA.portable.InputStream is) {
	this.value = InterceptorHelper.read(is);
    }

    public org.omg.CORBA.TypeCode _type() {
	return InterceptorHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream os) {
	InterceptorHelper.write(os, this.value);
    }
}
