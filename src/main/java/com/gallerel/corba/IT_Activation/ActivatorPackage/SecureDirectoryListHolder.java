/*
 * Wraps a string array so it can be passed as an out or inout CORBA parameter, with all
 * marshalling and the TypeCode taken from SecureDirectoryListHelper.
 */
package com.gallerel.corba.IT_Activation.ActivatorPackage;

public final class SecureDirectoryListHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null after the no-argument constructor; set it before _write, since write reads its length.
     */
    public String[] value;
    public SecureDirectoryListHolder()
    {
    }
    public SecureDirectoryListHolder(String[] _value)
    {
        this.value = _value;
    }
    public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        value = SecureDirectoryListHelper.read(_in);
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return SecureDirectoryListHelper.type();
    }
    public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        SecureDirectoryListHelper.write(_out,value);
    }
}
