/*
 * Lets an IORProxy be passed as an out or inout argument through its public value field. _type,
 * _read and _write forward to IORProxyHelper, whose read and write throw MARSHAL.
 */
package com.gallerel.corba.IT_Binding;

import com.gallerel.corba.art.binding.IORProxy;

public final class IORProxyHolder implements org.omg.CORBA.portable.Streamable {
    public IORProxy value;
    public IORProxyHolder(){super();}
    public IORProxyHolder(IORProxy value){super();this.value = value;}

    public void _read(org.omg.CORBA.portable.InputStream is) {
	this.value = IORProxyHelper.read(is);
    }

    public org.omg.CORBA.TypeCode _type() {
	return IORProxyHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream os) {
	IORProxyHelper.write(os, this.value);
    }
}
