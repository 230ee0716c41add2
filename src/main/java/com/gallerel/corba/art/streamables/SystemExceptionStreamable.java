package com.gallerel.corba.art.streamables;

import com.gallerel.corba.art.CoreExceptionMessages;
import com.gallerel.corba.art.dii.AnyImpl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * The SystemExceptionStreamable class represents the IDL exception
 * CORBA::SystemException in the Java environment.
 */
public final class SystemExceptionStreamable implements Streamable
{
    /**
     * Default initializer.
     */
     public SystemExceptionStreamable()
     {
     }

    /**
     * Initializer.
     */
     public SystemExceptionStreamable(SystemException ex)
     {
        value = ex;
     }

    /**
     * The repository id is turned into a class name. For example,
     * "IDL:omg.org/CORBA/BAD_PARAM:1.0" is cut from "CORBA" to the last ':', giving
     * "CORBA/BAD_PARAM", then becomes "org.omg.CORBA.BAD_PARAM".
     */
    public void _read(InputStream istream)
    {
        String realExcep = istream.read_string();

        //
        // read the actual exception class name and strip it down
        // to standard form.
        //
        realExcep = "org.omg." +
            realExcep.substring(realExcep.indexOf("CORBA"),
                                realExcep.lastIndexOf(':')).replace('/', '.');

        //
        // Replace the existing value when its class differs from the
        // exception that was received.
        //
        try
        {
            // An existing value of the same class is kept, so the caller's instance only has its
            // minor code and completion status overwritten.
            if ((value == null) || (!(value.getClass().getName().equals(realExcep))))
            {
                // try and instantiate the exception by name
                Class c = Class.forName(realExcep);
                // A class that cannot be found, lacks a public no-argument constructor, or is not
                // a SystemException ends in the BAD_PARAM below.
                value = (SystemException)c.newInstance();
            }
        }
        catch(Exception ex1)
        {
            //
            // can't instantiate the exception, therefore something is wrong, so throw BAD_PARAM
            // back to client
            //
            throw new BAD_PARAM(
                CoreExceptionMessages.CANNOT_INSTANTIATE_SYSTEM_EXCEPTION_MSG,
                0x49540105, CompletionStatus.COMPLETED_NO);
        }
        // The minor code and completion status follow the repository id, the same order _write
        // produces.
        value.minor = istream.read_ulong();
        value.completed = org.omg.CORBA.CompletionStatus.from_int(
            istream.read_ulong());
    }

    /**
     * The TypeCode is built from value on the first call and then cached. Changing value
     * afterwards does not change what this returns.
     */
    public TypeCode _type()
    {
        // only create the typecode once.
        if ( m_type == null )
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();

            org.omg.CORBA.StructMember members[] =
                new org.omg.CORBA.StructMember[2];

            org.omg.CORBA.TypeCode tc[] = new org.omg.CORBA.TypeCode[2];
            tc[0] = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long);

            members[0] = new org.omg.CORBA.StructMember("minor", tc[0], null);

            String enum_id = "IDL:omg.org/CORBA/CompletionStatus:1.0";
            String enum_name = "CompletionStatus";
            String enum_members[] = { "COMPLETED_YES",
                                      "COMPLETED_NO",
                                      "COMPLETED_MAYBE" };

            tc[1] = orb.create_enum_tc(enum_id, enum_name, enum_members);
            members[1] = new org.omg.CORBA.StructMember("completed", tc[1], null);

            String id = "";
            String name = "";

            if (value == null)
            {
                name = "SystemException";
                id = "IDL:omg.org/CORBA/SystemException:1.0";
            } else
            {
                String value_name = value.getClass().getName();
                name = value_name.substring(value_name.lastIndexOf('.')+1);
                // The id is derived from the simple class name. For example,
                // org.omg.CORBA.TRANSIENT gives "IDL:omg.org/CORBA/TRANSIENT:1.0".
                id = "IDL:omg.org/CORBA/" + name + ":1.0";
            }
            m_type = orb.create_exception_tc(id, name, members);
        }
        return m_type;
    }

    public void _write(OutputStream ostream)
    {
        String repoID = "";

        if (value == null )
        {
            // A missing exception is sent as UNKNOWN and also stored in value, so later calls see
            // it.
            value = new UNKNOWN();
            repoID = "IDL:omg.org/CORBA/UNKNOWN:1.0";

        }
        else
        {
            // synthesize the implied repository id of the exception from
            // the simple class name.

            String value_name = value.getClass().getName();
            // The package is dropped, so every class is written under the CORBA module prefix.
            String name = value_name.substring(value_name.lastIndexOf('.')+1);
            repoID = "IDL:omg.org/CORBA/" + name +":1.0";
        }

        ostream.write_string(repoID);
        ostream.write_ulong(value.minor);
        ostream.write_ulong(value.completed.value());
    }

    /**
     * Extracts the exception from a CORBA any.
     *
     * @param any The Any object to extract the exception from.
     * @return The SystemException extracted from the Any.
     */
    public static SystemException extract(Any any)
    {
        SystemException se = null;
        // Only this ORB's Any implementation is accepted. Any other Any fails this cast with
        // ClassCastException rather than BAD_PARAM.
        AnyImpl import_any = (AnyImpl) any;
        Streamable streamable = import_any.extract_Streamable();

        try
        {
            se =
                ((SystemExceptionStreamable)streamable).value;
        }
        catch (ClassCastException c_exc)
        {
            throw new BAD_PARAM(
                CoreExceptionMessages.ANY_CONTAINS_INVALID_STREAMABLE_MSG,
                0x49540121, CompletionStatus.COMPLETED_NO);
        }

        return se;
    }

    /**
     * Inserts the exception into a CORBA Any.
     * @param any The Any object to insert exception into.
     * @param se The SystemException to insert into the Any object.
     */
    public static void insert(Any any, SystemException se)
    {
        // The exception is wrapped, not copied, so later changes to it are visible through the
        // Any.
        SystemExceptionStreamable sas = new SystemExceptionStreamable(se);
        any.insert_Streamable(sas);
    }

    public String toString()
    {
        return "SystemExceptionStreamable[value=" + value + "]";
    }

    /**
     * The exception itself.
     */
    public SystemException value;

    /**
     * The TypeCode corresponding to this exception.
     */
     private org.omg.CORBA.TypeCode m_type;
}
