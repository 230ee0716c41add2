package com.gallerel.corbax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.math.BigDecimal;

import org.junit.Test;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;

import com.gallerel.corba.art.cdr.OutStreamImpl;

public class LongDoubleHolderTest
{
    @Test
    public void longDoubleIsTypedButNotMarshalled ()
    {
        ORB orb = ORB.init ();
        // Sixteen bytes. The holder keeps this very array, as assertSame checks.
        byte[] bytes = new byte[16];
        LongDoubleHolder holder = new LongDoubleHolder (new LongDouble (bytes));
        assertSame (bytes, holder.value.value);
        assertEquals (TCKind.tk_longdouble, holder._type ().kind ());

        // Writing, reading and inserting into an Any each raise NO_IMPLEMENT, so the empty catches
        // are the passing path.
        OutStreamImpl out = new OutStreamImpl (orb);
        try
        {
            holder._write (out);
            fail ("written");
        }
        catch (NO_IMPLEMENT e) { }
        try
        {
            // Nothing was written to out, since the write above threw.
            holder._read (out.create_input_stream ());
            fail ("read");
        }
        catch (NO_IMPLEMENT e) { }
        try
        {
            ((Any) orb.create_any ()).insert_longdouble (holder.value);
            fail ("inserted");
        }
        catch (NO_IMPLEMENT e) { }
    }

    @Test
    public void fixedGoesThroughThePortableStreams ()
    {
        ORB orb = ORB.init ();
        // Declared as the com.gallerel.corbax.portable types, so write_fixed and read_fixed are
        // reached through those interfaces.
        com.gallerel.corbax.portable.OutputStream out = new OutStreamImpl (orb);
        // Four digits with scale two: -12.34 fits exactly, so it reads back equal.
        out.write_fixed (new BigDecimal ("-12.34"), (short) 4, (short) 2);
        com.gallerel.corbax.portable.InputStream in = (com.gallerel.corbax.portable.InputStream) out.create_input_stream ();
        assertEquals (new BigDecimal ("-12.34"), in.read_fixed (orb.create_fixed_tc ((short) 4, (short) 2)));
    }
}
