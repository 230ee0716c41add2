/*
 * Moves a run of IDL long values (Java int) with one array call rather than one call per element.
 * The length constructor owns a fresh array at offset 0; the three-argument one works on a
 * caller's array.
 */
package com.gallerel.corba.art.streamables;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

    public final class IntArrayStreamable
        implements Streamable
    {
        public IntArrayStreamable(int len)
        {
            length = len;
            value = new int[length];
        }

        /**
         * Only elements off to off+len-1 are read or written, in the caller's own array.
         */
        public IntArrayStreamable(int[] val, int off, int len)
        {
            value = val;
            offset = off;
            length = len;
        }

        public void _read(InputStream istream)
        {
            istream.read_long_array(value, offset, length);
        }

        /**
         * Builds a new array TypeCode from the default ORB on each call.
         */
        public TypeCode _type()
        {
            return ORB.init().create_array_tc(length, ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long));
        }

        public void _write(OutputStream ostream)
        {
            ostream.write_long_array(value, offset, length);
        }

        public int[] value;
        private int offset;
        private int length;
    }
