/*
 * Carries a ClientRequest in a public value field for out and inout use. _type, _read and _write
 * all defer to ClientRequestHelper, where read and write throw MARSHAL.
 */
package com.gallerel.corba.IT_Binding;

public final class ClientRequestHolder implements org.omg.CORBA.portable.Streamable {
    public ClientRequest value;
    public ClientRequestHolder(){super();}
    public ClientRequestHolder(ClientRequest value){super();this.value = value;}

    public void _read(org.omg.CORBA.portable.InputStream is) {
	this.value = ClientRequestHelper.read(is);
    }

    public org.omg.CORBA.TypeCode _type() {
	return ClientRequestHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream os) {
	ClientRequestHelper.write(os, this.value);
    }
}
