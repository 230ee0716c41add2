/*
 * Marshals PrototypeIOR values, which are plain object references, to and from streams and Any
 * values, and builds their type code. The type code is an alias over the primitive
 * object-reference kind, created on first use and then cached. extract, insert, read and write all
 * pass through read_Object and write_Object.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
 * Helper class for : PrototypeIOR
 *
 */
public class PrototypeIORHelper
{

	/**
	 * Cache filled by type() on its first call and reused after that.
	 */
	private static TypeCode _type = null;

	/**
	 * Extracts <code>PrototypeIOR</code> from a CORBA <code>Any</code>
	 */
	public static org.omg.CORBA.Object
          extract( final org.omg.CORBA.Any any )
    {
        // An Any whose type code is not equivalent to the PrototypeIOR alias is rejected before
        // any bytes are read.
        if (!any.type().equivalent( type() ))
        {
            throw new BAD_TYPECODE( "Error inserting/extracting value from typecode." );
        }

        return read (any.create_input_stream() );
    }

	/**
	 * Returns the RepositoryId
	 */
	public static String id()
        {
         return "IDL:iona.com/IT_POA_PersistentServer/PrototypeIOR:1.0";
        }

	/**
	 * Inserts <code>PrototypeIOR</code> into a CORBA <code>Any</code>
	 */
	public static void insert(org.omg.CORBA.Any any,
                                        org.omg.CORBA.Object val)
    {
        // The type is set before the value is written so that the Any carries the alias type code.
        any.type( type() );
        write( any.create_output_stream(), val );
    }

	/**
	 * Reads <code>PrototypeIOR</code> from a marshal stream
	 */
	public static org.omg.CORBA.Object read(final org.omg.CORBA.portable.InputStream _in )
    {
        org.omg.CORBA.Object value = null;
        value = _in.read_Object ();
        return value;
    }

	/**
	 * Returns the TypeCode
	 */
	public static TypeCode type()
        {
            // Builds the alias from the tk_objref primitive, using the repository id from id() and
            // the name PrototypeIOR.
            if( _type == null)
            {

                org.omg.CORBA.TypeCode _object = (_orb()).get_primitive_tc (org.omg.CORBA.TCKind.tk_objref);
                _type = (_orb()).create_alias_tc( id(), "PrototypeIOR", _object);
            }

            return _type;
        }


	/**
	 * Writes <code>PrototypeIOR</code> to a marshal stream
	*/
	public static void write( final org.omg.CORBA.portable.OutputStream _out,
         final org.omg.CORBA.Object value )
    {
        _out.write_Object( value );
    }

        public static ORB _orb()        {
            // The no-argument ORB.init() returns the process-wide singleton ORB, which is enough
            // for creating type codes.
            ORB _orb = ORB.init();
            return _orb;        }
}
