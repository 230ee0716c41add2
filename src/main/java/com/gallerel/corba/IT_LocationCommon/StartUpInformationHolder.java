/*
 * Holder that lets a StartUpInformation be passed as an out or inout argument. _read replaces
 * value with a newly decoded struct and _write encodes value, both through
 * StartUpInformationHelper in its fixed field order.
 */
package com.gallerel.corba.IT_LocationCommon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StartUpInformationHolder
    implements Streamable
{

    public StartUpInformation value;

    public StartUpInformationHolder()
    {
    }

    public StartUpInformationHolder(StartUpInformation startupinformation)
    {
        value = startupinformation;
    }

    public void _read(InputStream inputstream)
    {
        value = StartUpInformationHelper.read(inputstream);
    }

    public TypeCode _type()
    {
        return StartUpInformationHelper.type();
    }

    public void _write(OutputStream outputstream)
    {
        StartUpInformationHelper.write(outputstream, value);
    }
}
