/*
 * Extends the standard CodecFactory with codec registration for an encoding, and shutdown.
 */
package com.gallerel.corba.IT_Codec;

import org.omg.IOP.Codec;
import org.omg.IOP.CodecFactory;
import org.omg.IOP.Encoding;

public interface CodecFactory2 extends CodecFactory
{
    public abstract void register_codec(Encoding inEncoding, Codec inCodec);
    public abstract void shutdown();
}
