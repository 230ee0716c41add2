/*
 * Holds a BindingManager in a public mutable value so it can act as an out or inout argument; each
 * Streamable method delegates to BindingManagerHelper, whose read and write throw MARSHAL.
 */
package com.gallerel.corba.IT_Binding;

public final class BindingManagerHolder implements org.omg.CORBA.portable.Streamable {
    public BindingManager value;
    public BindingManagerHolder(){super();}
    public BindingManagerHolder(BindingManager value){super();this.value = value;}

    public void _read(org.omg.CORBA.portable.InputStream is) {
	this.value = BindingManagerHelper.read(is);
    }

    public org.omg.CORBA.TypeCode _type() {
	return BindingManagerHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream os) {
	BindingManagerHelper.write(os, this.value);
    }
}
