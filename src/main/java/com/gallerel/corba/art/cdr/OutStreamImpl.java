/*
 * Serialises CORBA data in CDR form into a linked chain of MessageBlock buffers, writing every
 * multi-byte number most significant byte first. Each typed write goes through write_1/2/4/8.
 * Their adjust_N helpers pad the write index to the item's alignment and, when the current block
 * is full, call grow_and_adjust to link a new block that keeps the old position's offset modulo 8.
 * Encapsulations such as TypeCode bodies are written by a child stream built on this one. The
 * child writes straight into the parent's current block, and its flush() patches the length
 * placeholder at its begin mark and copies any overflow blocks back into the parent. Lengths are
 * counted from the begin mark, and repository ids, values and recursive TypeCodes already written
 * are replaced by negative offsets through per-stream caches that reset() clears.
 */
package com.gallerel.corba.art.cdr;

import com.gallerel.common.resource.buffer.MessageBlock;
import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.art.CoreExceptionMessages;
import com.gallerel.corba.art.binding.IORProxy;
import com.gallerel.corba.art.dii.RepositoryId;
import com.gallerel.corba.art.dii.RepositoryIdFactory;
import com.gallerel.corba.art.dii.TypeCodeImpl;

import java.io.IOException;
import java.io.Serializable;
import java.util.Hashtable;

import javax.rmi.CORBA.Util;
import javax.rmi.CORBA.ValueHandler;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.DataOutputStream;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.OctetSeqHolder;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.CustomValue;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.Streamable;
import org.omg.CORBA.portable.StreamableValue;

public class OutStreamImpl 
    extends OutStream 
    implements DataOutputStream 
{
    private ORB         m_orb;
    /**
     * Block that receives the next write. In a child stream this is at first the very same
     * MessageBlock object as the parent's current block, so the child's bytes also advance the
     * parent's write index.
     */
    private MessageBlock   m_current_block;
    /**
     * Head of the chain. total_length(), octets(), message_blocks() and writeObject() all walk
     * from here, and reset() rewinds and reuses it instead of allocating.
     */
    private MessageBlock   m_first_block;
    /**
     * Start of the current fragment. It equals m_first_block until append() links new blocks,
     * after which relative_length() counts from it instead of from the begin mark.
     */
    private MessageBlock   m_first_frag_block;
    /**
     * Position where counted data begins. total_length() subtracts its index from the first
     * block's write index, and in a child stream it also locates the 4-byte length placeholder
     * that flush() fills in.
     */
    private WriteMark   m_begin_mark;
    /**
     * True when 8-byte items must land on indices that are 4 modulo 8 instead of 0 modulo 8. It is
     * set from bit 2 of the parent's write index for a child stream and cleared for every fresh,
     * reset or appended chain.
     */
    private boolean     m_four_shifted;
    /**
     * Non-null only in a child stream. absolute_length() climbs these links to the outermost
     * stream, and flush() copies overflow blocks into this parent.
     */
    private OutStreamImpl m_parent;
    /**
     * These three fields record the last align_on_8_boundary() call: the block, the padded index
     * and the number of padding bytes added. check_8_boundary_alignment() uses them to take the
     * padding back.
     */
    private MessageBlock   m_8_aligned_block;
    private int         m_8_aligned_write_index;
    private int         m_8_aligned_delta;
    /**
     * Maps each value already written to the decimal string of its value tag's position in
     * total_length() terms. It is created on first use and dropped by reset().
     */
    private Hashtable   m_indirection_cache;
    /**
     * Maps each repository id string already written to the decimal string of the total_length()
     * at which it began. It is created lazily and dropped by reset().
     */
    private Hashtable   m_repository_id_cache;
    private ValueHandler m_value_handler;
    /**
     * Selects the branch taken in write_wchar() and write_wstring(). Value 3 also skips both
     * canonical-encoding lookups, and value 0 skips the wchar one.
     */
    private byte        m_CDR_wide_character_encoding = DEFAULT_CDR_WIDE_CHARACTER_ENCODING;
    /**
     * Checked only by write_fixed(BigDecimal, short, short); when false, that method throws
     * MARSHAL before writing anything.
     */
    private boolean     m_allow_fixed_types = true;
    /**
     * Checked by the String and BoxedValueHelper forms of write_value(). The Serializable-only and
     * Class overloads reach the check through the String form.
     */
    private boolean     m_allow_value_types = true;
    /**
     * Cached result of char_canonical_encoding(). Null selects the single-octet path in
     * write_char() and write_string(), and the _fixed flag stops further lookups once the hook
     * reports the answer as fixed.
     */
    private String      m_char_canonical_encoding;
    private boolean     m_char_canonical_encoding_fixed;
    /**
     * Same caching scheme as the char pair above, but filled from wchar_canonical_encoding() and
     * consulted only by encodings 1 and 2.
     */
    private String      m_wchar_canonical_encoding;
    private boolean     m_wchar_canonical_encoding_fixed;
    /**
     * Reused out-parameter for both canonical-encoding hooks, so a lookup allocates nothing. Its
     * value is copied into the matching _fixed flag straight after each call.
     */
    private BooleanHolder      m_boolean_holder = new BooleanHolder();

    /**
     * Default for m_CDR_wide_character_encoding when a constructor does not supply one.
     */
    static private byte DEFAULT_CDR_WIDE_CHARACTER_ENCODING = 2;
    /**
     * Highest char accepted when no canonical char encoding is set. write_char() and
     * write_string() throw DATA_CONVERSION for anything above it, such as U+0100.
     */
    static private final char ASCII_TOP = (char) 0xff;

    /**
     * Builds a child stream for an encapsulation nested in parent. The parent must be an
     * OutStreamImpl, because the constructor casts it and reads its current block directly. Every
     * use in marshal_TypeCode() calls flush() on the child before the parent writes again, since
     * flush() patches the length and returns overflow blocks.
     */
    public OutStreamImpl(OutStream parent)
    {
        m_orb          = parent.orb();
        m_parent       = (OutStreamImpl)parent;
        // Sharing the block object means every byte the child writes into it also advances the
        // parent's write index. Only blocks the child links on later need copying in flush().
        m_current_block   = m_parent.m_current_block;
        m_first_block     = m_current_block;
        m_first_frag_block = m_first_block;
        // Reads bit 2 of the parent's index before anything is written; for example, index 12
        // gives true and index 16 gives false. adjust_8(), align_on_8_boundary() and
        // grow_and_adjust() then shift 8-byte alignment by 4 when it is true.
        m_four_shifted = (m_current_block.write_index() & 4) > 0;
        // The mark is taken before the placeholder below. write_length_at_mark() therefore finds
        // the placeholder at the mark's index rounded up to 4, and total_length() counts those 4
        // bytes, which flush() subtracts.
        m_begin_mark   = new WriteMark();
        
        write_long(0);      // encapsulation length, filled in by flush()
        write_boolean(false); // byte order flag
    }

    /**
     * Top-level stream with one default-sized block and no byte-order flag written; the begin mark
     * is that block's starting write index.
     */
    public OutStreamImpl(org.omg.CORBA.ORB orb)
    {
        m_orb          = orb;
        m_current_block   = new MessageBlock();
        m_first_block     = m_current_block;
        m_first_frag_block = m_first_block;
        m_four_shifted = false;
        m_begin_mark   = new WriteMark();
    }

    /**
     * Sets only the ORB and the wire-format options. No block chain or begin mark is created here,
     * so initialise() or reset() has to run before the first write or length query.
     */
    public OutStreamImpl(org.omg.CORBA.ORB orb, byte CDR_wide_character_encoding, boolean allow_fixed_types, boolean allow_value_types)
    {
        m_orb          = orb;
        m_CDR_wide_character_encoding = CDR_wide_character_encoding;
        m_allow_fixed_types  = allow_fixed_types;
        m_allow_value_types  = allow_value_types;
    }

    /**
     * Delegates using the buffer size reported by MessageBlock.default_buffer_size().
     */
    public OutStreamImpl(org.omg.CORBA.ORB orb, boolean write_message_header)
    {
        this(orb, write_message_header, MessageBlock.default_buffer_size());
    }

    /**
     * Only the first block uses block_size. Blocks added later by grow_and_adjust(int) are built
     * with the MessageBlock default constructor.
     */
    public OutStreamImpl(org.omg.CORBA.ORB that_orb, boolean write_message_header, int block_size)
    {
        m_orb          = that_orb;
        m_current_block   = new MessageBlock(block_size);
        m_first_block     = m_current_block;
        m_first_frag_block = m_first_block;
        m_four_shifted = false;
        // Both branches take the mark before anything is written, so when the byte-order flag is
        // written it is counted by total_length().
        if (write_message_header)
        {
            m_begin_mark   = new WriteMark();
            write_boolean(false); // byte order flag
        }
        else
        {
            m_begin_mark   = new WriteMark();
        }
    }

    private static String[] _ids = {"IDL:omg.org/CORBA/DataOutputStream:1.0"};

    /**
     * Returns the shared static array itself, so every call yields the same instance.
     */
    public String[] _truncatable_ids()
    {
        return _ids;
    }

    public TypeCode _type()
    {
        // Not implemented.
        return null;
    }

    /**
     * Returns the byte count of the whole outermost chain, whichever stream it is called on. It
     * climbs the m_parent links to the root and sums length() over every block from the root's
     * first block. Children write into their parents' blocks, so this gives one position scale
     * across nested encapsulations, which RecursiveTypes relies on.
     */
    public final int absolute_length()
    {
        OutStreamImpl delegate = this;

        for (;
             delegate.m_parent != null;
             delegate = delegate.m_parent)
        {
            // Do nothing
        }
        
        MessageBlock block_rover = delegate.m_first_block;
        int retval = 0;
        
        while (block_rover != null)
        {
            retval += block_rover.length();
            block_rover = block_rover.next();
        }
        
        return retval;
    }

    // This should be called to ensure that a 1 byte length space is available
    // at the requested write index.

    private final int adjust_1()
    {
        // Single octets need no alignment, so the current index is reserved as it is. When the
        // block is full, grow_and_adjust(1) puts the byte in a new block.
        int adjusted_index = m_current_block.write_index();

        if ((adjusted_index + 1) <= m_current_block.end())
        {       
            m_current_block.write_index(adjusted_index + 1);
            return adjusted_index;
        }
        else
        {
            return grow_and_adjust(1);
        }
    }

    // This should be called to ensure that a 2 byte length space is available
    // at the requested write index.

    private final int adjust_2()
    {
        // Rounds up to an even index (5 becomes 6), then reserves two bytes; the returned index is
        // where the caller stores them.
        int adjusted_index = (m_current_block.write_index() + 1) & ~1;

        if ((adjusted_index + 2) <= m_current_block.end())
        {
            m_current_block.write_index(adjusted_index + 2);
            return adjusted_index;
        }
        else
        {
            return grow_and_adjust(2);
        }
    }

    // This should be called to ensure that a 4 byte length space is available
    // at the requested write index.

    private final int adjust_4()
    {
        // setting the lower two bits to 0 aligns on 4 byte boundary.

        int adjusted_index = (m_current_block.write_index() + 3) & ~3;

        // The write index is moved past the reserved 4 bytes before returning, so the caller fills
        // positions the stream already counts. For example, index 5 pads to 8 and leaves the write
        // index at 12.
        if ((adjusted_index + 4) <= m_current_block.end())
        {
            m_current_block.write_index(adjusted_index + 4);
            return adjusted_index;
        }
        else
        {
            return grow_and_adjust(4);
        }
    }

    // This should be called to ensure that a 8 byte length space is available
    // at the requested write index.

    private final int adjust_8()
    {
        int adjusted_index;

        // setting the lower three bits to 0 aligns on 8 byte boundary.

        if (m_four_shifted)
        {
            // With m_four_shifted the result is always 4 modulo 8: index 5 gives ((5+3)&~7)+4 =
            // 12, and index 13 gives 20. Unshifted, index 13 gives 16.
            adjusted_index = ((m_current_block.write_index() + 3) & ~7) + 4;
        }
        else
        {
            adjusted_index = (m_current_block.write_index() + 7) & ~7;
        }

        // If the padded item would overrun the block, the padding is dropped. grow_and_adjust(8)
        // then places the item in a new block, aligned from that block's starting offset.
        if ((adjusted_index + 8) <= m_current_block.end())
        {
            m_current_block.write_index(adjusted_index + 8);
            return adjusted_index;
        }
        else
        {
            return grow_and_adjust(8);
        }
    }

    /**
     * Pads the write index to the next 8-byte boundary, using the same four-shifted rule as
     * adjust_8(). It reserves nothing after the boundary and does not grow the chain.
     */
    public void align_on_8_boundary()
    {
        int adjusted_index;

        // setting the lower three bits to 0 aligns on 8 byte boundary.

        if (m_four_shifted)
        {
            adjusted_index = ((m_current_block.write_index() + 3) & ~7) + 4;
        }
        else
        {
            adjusted_index = (m_current_block.write_index() + 7) & ~7;
        }

        // Recorded so check_8_boundary_alignment() can undo exactly this padding; for example,
        // index 13 unshifted pads to 16 with a delta of 3.
        m_8_aligned_delta = adjusted_index - m_current_block.write_index();
        m_8_aligned_block = m_current_block;
        m_8_aligned_write_index = adjusted_index;

        m_current_block.write_index(adjusted_index);
    }

    /**
     * Links new_blocks after the last block reachable from the current block and starts a new
     * fragment there. The head of new_blocks becomes the current block, so later writes go into it
     * even when new_blocks is itself a chain, and 8-byte alignment stops being four-shifted.
     */
    protected void append(MessageBlock new_blocks)
    {
        MessageBlock block_rover = m_current_block;

        while (block_rover.next() != null)
        {
            block_rover = block_rover.next();
        }
        block_rover.next(new_blocks);
        m_first_frag_block = new_blocks;
        m_current_block = new_blocks;
        m_four_shifted = false;
    }

    /**
     * Copies length bytes with no alignment, filling the rest of each block before moving on. When
     * bytes remain, grow_and_adjust(1) links a new block and returns its first free index, and
     * copying resumes there; the next write_index update overwrites that one-byte reservation. For
     * example, 10 bytes with 4 free put 4 here and 6 in the next block.
     */
    public final void byte_arraycopy_out(byte[] octets, int offset, int length)
    {
        int adjusted_index = m_current_block.write_index();

        while (length > 0)
        {
            // Greater than the current message block, only copy to the end of this one.
            int copy_length = (adjusted_index + length <= m_current_block.end() ? length :
                               m_current_block.end() - adjusted_index);

            System.arraycopy(octets, offset, m_current_block.buffer(), adjusted_index, copy_length);
            m_current_block.write_index(adjusted_index + copy_length);
            length -= copy_length;
        
            if (length > 0)
            {
                offset += copy_length;
                adjusted_index = grow_and_adjust(1);
            }
        }
    }

    /**
     * Hook for subclasses. A null return sends chars out as single octets, and setting fixed to
     * true lets get_char_canonical_encoding() cache the answer for the rest of the stream's life.
     */
    protected String char_canonical_encoding(BooleanHolder fixed)
    {
        // Always fixed in the base class.

        fixed.value = true;
        
        return null;
    }

    // If the current message block hasn't changed since align_on_8_boundary() was called and the
    // write index is still the same, then reset the write index to its value before
    // align_on_8_boundary().

    public void check_8_boundary_alignment()
    {
        // Any write after align_on_8_boundary() either changes the write index or moves to another
        // block, so the padding is removed only when nothing followed it. Before the first
        // align_on_8_boundary() call the recorded block is null, so this does nothing.
        if (m_current_block == m_8_aligned_block &&
            m_8_aligned_write_index == m_current_block.write_index())
        {
            m_current_block.write_index(m_current_block.write_index() - m_8_aligned_delta);
        }
    }

    // Class loading.
    static Class classDescClass;
    /**
     * Class objects cached on first use by the Class branch of write_value().
     */
    static Class stringClass;
    
    /**
     * Wraps Class.forName so that a ClassNotFoundException becomes an unchecked
     * NoClassDefFoundError with the same message, which lets the lazy initialisers in
     * write_value() call it inline.
     */
    static Class loadClass(String _s)
    {
        Class class1;
        
        try
        {
            class1 = Class.forName(_s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
            
        return class1;
    }

    public void commit_octet_seq(int octet_count)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT(CoreExceptionMessages.COMMIT_OCTET_SEQ_NOT_IMPLEMENTED_MSG,
                                             0x4954010F,
                                             CompletionStatus.COMPLETED_NO);
    }

    /**
     * Builds the input stream over a fresh array from octets(), which later writes to this stream
     * do not change.
     */
    public org.omg.CORBA.portable.InputStream create_input_stream()
    {
        return new InStreamImpl(m_orb, octets(), false);
    }

    /**
     * Hands InStreamImpl the block chain itself, starting at m_first_block, rather than a copy
     * made by octets().
     */
    public org.omg.CORBA_2_3.portable.InputStream create_input_stream_nc()
    {
        return new InStreamImpl(m_orb, m_first_block, false);
    }

    /**
     * The mark records the current block and write index. Write a 4-byte placeholder straight
     * after creating it, then pass the mark to write_length_at_mark() once the length is known.
     */
    public Object create_write_mark()
    {
        return new WriteMark();
    }

    // This returns the length of valid octets within the current message block.

    public final int current_block_length()
    {
        // Counts from read_index, not from the begin mark, so in the first block it can include
        // bytes before the mark.
        return m_current_block.write_index() - m_current_block.read_index();
    }

    public int current_indirection()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT(CoreExceptionMessages.CURRENT_INDIRECTION_NOT_IMPLEMENTED_MSG,
                                             0x4954010F,
                                             CompletionStatus.COMPLETED_NO);
    }

    public void end_block()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT(CoreExceptionMessages.ENDBLOCK_NOT_IMPLEMENTED_MSG,
                                             0x4954010F,
                                             CompletionStatus.COMPLETED_NO);
    }

    public void flush()
    {
        // Fill the length in here.
        write_length_at_mark(m_begin_mark, total_length() - 4);

        // When the child stayed inside the shared block, the parent's write index already covers
        // its bytes. Otherwise, the blocks the child linked after the shared block are cut off and
        // copied through write_octet_array(), which appends them at the parent's index and grows
        // the parent's chain as needed.
        if (m_parent != null && m_parent.m_current_block != m_current_block)
        {
            MessageBlock parent_block = m_parent.m_current_block.next();
            
            // Unlinking before copying keeps total_length() and octets() from counting the child's
            // bytes twice when the copies fit in the shared block.
            m_parent.m_current_block.next(null);
            while (parent_block != null)
            {
                m_parent.write_octet_array(parent_block.buffer(),
                                           parent_block.read_index(),
                                           parent_block.length());
                parent_block = parent_block.next();
            }
        }
    }

    // Wide character encoding 3 never looks up a canonical char encoding.

    private final void get_char_canonical_encoding()
    {
        // The hook is consulted only until it reports the encoding fixed. The base hook does so on
        // the first call, so every later char and string reuses the cached value.
        if ((m_CDR_wide_character_encoding != 3) &&
            !m_char_canonical_encoding_fixed)
        {
            m_char_canonical_encoding = char_canonical_encoding(m_boolean_holder);
            m_char_canonical_encoding_fixed = m_boolean_holder.value;
        }
    }

    // Wide character encodings 3 and 0 never look up a canonical wchar encoding.

    private final void get_wchar_canonical_encoding()
    {
        if (m_CDR_wide_character_encoding != 3)
        {
            // This inner test keeps encoding 0 from ever consulting the hook; write_wchar() and
            // write_wstring() throw for 0 anyway.
            if (m_CDR_wide_character_encoding != 0 &&
                !m_wchar_canonical_encoding_fixed)
            {
                m_wchar_canonical_encoding = wchar_canonical_encoding(m_boolean_holder);
                m_wchar_canonical_encoding_fixed = m_boolean_holder.value;
            }
        }
    }

    // grow_and_adjust() is used by the adjust_N() methods when the current
    // message block has no room left.

    protected int grow_and_adjust(int request_size)
    {
        MessageBlock new_block = new MessageBlock();

        // The new block starts at the old write index modulo 8, so positions keep their alignment
        // class across blocks. An old index of 13 starts the new block at 5, and a 4-byte item
        // then lands at 8, leaving the write index at 12.
        new_block.read_index(m_current_block.write_index() % 8);
        new_block.write_index(new_block.read_index());
        m_current_block.next(new_block);
        m_current_block = new_block;

        int adjusted_index;

        // align the index on a request_size boundary.
        if (m_four_shifted)
        {
            // Four-shifted rounding subtracts 4 before masking and adds it back after, so request
            // 8 from index 5 gives ((5+3)&~7)+4 = 12. For request 1 the mask is all ones, so the
            // index is unchanged.
            adjusted_index = (m_current_block.write_index() + (request_size - 5) &
                              ~(request_size - 1)) + 4;
        }
        else
        {
            adjusted_index = (m_current_block.write_index() + (request_size - 1) &
                              ~(request_size - 1));
        }

        // Reserves the item's bytes before returning, as the adjust_N() fast paths do.
        m_current_block.write_index(adjusted_index + request_size);

        return adjusted_index;
    }

    // Appends new_block after aligning the current block on an 8 byte boundary.

    protected int grow_and_adjust(MessageBlock new_block, int request_size)
    {
        // Pads the current block to the 8-byte boundary, four-shifted if needed, before linking
        // new_block. new_block keeps whatever indexes the caller gave it, and the requested item
        // is then aligned from new_block's own write index.
        if (m_four_shifted)
        {
            // For example, index 13 becomes 16 here and then 20 on the next line, four bytes past
            // the boundary.
            m_current_block.write_index((m_current_block.write_index() + 3) & ~7);
            m_current_block.write_index(m_current_block.write_index() + 4);
        }
        else
        {
            m_current_block.write_index((m_current_block.write_index() + 7) & ~7);
        }

        m_current_block.next(new_block);
        m_current_block = new_block;

        int adjusted_index;

        // align the index on a request_size boundary.
        if (m_four_shifted)
        {
            adjusted_index = (m_current_block.write_index() + (request_size - 5) &
                              ~(request_size - 1)) + 4;
        }
        else
        {
            adjusted_index = (m_current_block.write_index() + (request_size - 1) &
                              ~(request_size - 1));
        }

        m_current_block.write_index(adjusted_index + request_size);

        return adjusted_index;
    }

    /**
     * Created on first use, so streams that never write values never build it.
     */
    private final Hashtable indirection_cache()
    {
        if (m_indirection_cache == null)
        {
            m_indirection_cache = new Hashtable();
        }
        return m_indirection_cache;
    }

    /**
     * Discards the whole chain for one fresh default block. Unlike reset(), it leaves the
     * indirection and repository id caches as they are.
     */
    protected void initialise()
    {
        m_current_block = new MessageBlock();
        m_first_block = m_current_block;
        m_first_frag_block = m_first_block;
        m_four_shifted = false;
        m_begin_mark = new WriteMark();
    }

    /**
     * Adopts new_buffer as the head of the chain and takes the begin mark at its current write
     * index, so bytes already in it before that index are not counted by total_length().
     */
    protected void initialise(MessageBlock new_buffer)
    {
        m_current_block = new_buffer;
        m_first_block = m_current_block;
        m_first_frag_block = m_first_block;
        m_four_shifted = false;
        m_begin_mark = new WriteMark();
    }

    public int length()
    {
        return total_length();
    }

    /**
     * Remembers each recursive TypeCode met during one top-level marshal_TypeCode() call, together
     * with the absolute_length() when it was added. The two parallel arrays double when full (2,
     * 4, 8 and so on). Lookup compares by reference, so only the very same TypeCode object yields
     * an indirection.
     */
    private final class RecursiveTypes
    {
        private RecursiveTypes()
        {
            m_length = 0;
            m_tc_array = new TypeCode[2];
            m_pos_array = new int[2];
        }
        
        private void add(TypeCode tc)
        {
            if (m_length >= m_tc_array.length)
            {
                TypeCode new_tc_array[] = new TypeCode[m_tc_array.length * 2];
                System.arraycopy(m_tc_array, 0, new_tc_array, 0, m_length);
                m_tc_array = new_tc_array;
                
                int new_pos_array[] = new int[m_pos_array.length * 2];
                System.arraycopy(m_pos_array, 0, new_pos_array, 0, m_length);
                m_pos_array = new_pos_array;
            }

            m_tc_array[m_length] = tc;
            // RecursiveTypes is an inner class, so this calls absolute_length() on the stream that
            // created it. Because that method climbs to the outermost stream, nested children
            // sharing the tracker all record positions on one scale.
            int position = absolute_length();
            m_pos_array[m_length] = position;
            m_length++;
        }
        
        /**
         * Returns -1 when tc was never added, which marshal_TypeCode() treats as a request to
         * write the full TypeCode.
         */
        private int get_position(TypeCode tc)
        {
            for (int rover = 0; rover < m_length; rover++)
            {
                if (m_tc_array[rover] == tc)
                {
                    return m_pos_array[rover];
                }
            }
            return -1;
        }

        private TypeCode[] m_tc_array;
        private int[] m_pos_array;
        private int m_length;
    }
    
    /**
     * Writes tc as its kind number, followed, for kinds with parameters, by either a bare bound or
     * a child encapsulation flushed back into this stream. recursive_types is null at the top and
     * is passed down to every nested call, so repeated recursive struct, union or value TypeCodes
     * become indirections.
     */
    private void marshal_TypeCode(TypeCode tc, RecursiveTypes recursive_types)
    {
        if (tc == null)
        {
            // a null TypeCode is marshalled as tk_null
            tc = ORB.init().get_primitive_tc(TCKind.tk_null);
        }
        else if (tc.kind().value() == TCKind._tk_struct ||
                 tc.kind().value() == TCKind._tk_union ||
                 tc.kind().value() == TCKind._tk_value)
        {
            // Only TypeCodeImpl instances can report recursion. Other TypeCode classes throw
            // ClassCastException here and are written in full.
            try
            {
                // Recursive types that were already seen are marshalled as
                // indirections.
                
                TypeCodeImpl real_tc = (TypeCodeImpl)tc;
            
                if (real_tc.it_get_recursive())
                {
                    if (recursive_types != null)
                    {
                        int position = recursive_types.get_position(real_tc);
                    
                        // A hit writes the 0xffffffff marker and then the recorded position minus
                        // the current absolute length, a negative number; for example, recorded 40
                        // and a length of 100 after the marker give -60. No kind or body follows.
                        if (position != -1)
                        {
                            // Marshal the indirection itself.
                            
                            write_ulong(0xffffffff);
                            
                            // Marshal the offset.

                            write_long(position - absolute_length());
                            return;
                        }
                    }
                    
                    // The tracker is created only when a recursive TypeCode turns up. The add
                    // below runs before the kind is written, so the stored position is the spot
                    // just before this TypeCode.
                    if (recursive_types == null)
                    {
                        recursive_types = new RecursiveTypes();
                    }
                    
                    // Build the list of typecodes that we have encountered so far.
                
                    recursive_types.add(tc);
                }
            }
            catch (ClassCastException cce)
            {
                // Ignore: not a TypeCodeImpl.
            }
        }

        int kind = tc.kind().value();
        write_ulong(kind);
        
        try
        {
            switch (kind)
            {
                // Simple and fixed types only need their types
                // written.
                
                case TCKind._tk_null :
                case TCKind._tk_void :
                case TCKind._tk_short:
                case TCKind._tk_long:
                case TCKind._tk_ushort:
                case TCKind._tk_ulong:
                case TCKind._tk_float:
                case TCKind._tk_double:
                case TCKind._tk_boolean:
                case TCKind._tk_char:
                case TCKind._tk_octet:
                case TCKind._tk_any:
                case TCKind._tk_TypeCode:
                case TCKind._tk_Principal:
                case TCKind._tk_longlong:
                case TCKind._tk_ulonglong:
                case TCKind._tk_wchar:
                {
                    // Kinds without parameters are complete once the kind number is written.
                    return;
                }
                
                case TCKind._tk_value_box:
                case TCKind._tk_alias:
                {
                    // Each parameterised case follows the same order. It creates the child, which
                    // writes its length placeholder and byte-order flag, then writes the fields,
                    // then calls flush() to fill the length and return overflow blocks to this
                    // stream.
                    OutStreamImpl encaps_stream = new OutStreamImpl(this);
                    encaps_stream.write_string(tc.id());
                    encaps_stream.write_string(tc.name());
                    // The child marshals the content TypeCode with the shared tracker, so a
                    // recursion back to an enclosing type is written as an indirection inside this
                    // encapsulation.
                    encaps_stream.marshal_TypeCode(tc.content_type(), recursive_types);
                    encaps_stream.flush();
                    break;
                }
                
                case TCKind._tk_enum:
                {
                    OutStreamImpl encaps_stream =  new OutStreamImpl(this);
                    encaps_stream.write_string(tc.id());
                    encaps_stream.write_string(tc.name());
                    int count = tc.member_count();
                    encaps_stream.write_ulong(count);
                    for (int i = 0; i < count; i++)
                    {
                        encaps_stream.write_string(tc.member_name(i));
                    }
                    encaps_stream.flush();
                    break;
                }
                
                case TCKind._tk_string:
                case TCKind._tk_wstring:
                {
                    // Strings and wide strings carry their bound directly after the kind, with no
                    // encapsulation.
                    write_ulong(tc.length());
                    break;
                }
                
                case TCKind._tk_fixed:
                {
                    OutStreamImpl encaps_stream =  new OutStreamImpl(this);
                    // Digits and scale go out as two shorts, each aligned to 2 inside the
                    // encapsulation.
                    encaps_stream.write_short(tc.fixed_digits());
                    encaps_stream.write_short(tc.fixed_scale());
                    encaps_stream.flush();
                    break;
                }
                
                case TCKind._tk_objref:
                case TCKind._tk_native:
                case TCKind._tk_abstract_interface:
                {
                    OutStreamImpl encaps_stream =  new OutStreamImpl(this);
                    encaps_stream.write_string(tc.id());
                    encaps_stream.write_string(tc.name());
                    encaps_stream.flush();
                    break;
                }

                case TCKind._tk_array:
                case TCKind._tk_sequence:
                {
                    OutStreamImpl encaps_stream =  new OutStreamImpl(this);
                    // The element type comes first, then the bound from tc.length().
                    encaps_stream.marshal_TypeCode(tc.content_type(), recursive_types);
                    encaps_stream.write_ulong(tc.length());
                    encaps_stream.flush();
                    break;
                }
                
                // Exceptions share the struct layout: id, name and member count, then a name and
                // TypeCode for each member.
                case TCKind._tk_struct:
                case TCKind._tk_except:
                {
                    OutStreamImpl encaps_stream =  new OutStreamImpl(this);
                    encaps_stream.write_string(tc.id());
                    encaps_stream.write_string(tc.name());
                    int count = tc.member_count();
                    encaps_stream.write_ulong(count);
                    for (int i = 0; i < count; i++)
                    {
                        encaps_stream.write_string(tc.member_name(i));
                        encaps_stream.marshal_TypeCode(tc.member_type(i), recursive_types);
                    }
                    encaps_stream.flush();
                    break;
                }
                
                case TCKind._tk_union:
                {
                    OutStreamImpl encaps_stream =  new OutStreamImpl(this);
                    encaps_stream.write_string(tc.id());
                    encaps_stream.write_string(tc.name());
                    // The discriminator TypeCode comes before the default index and the member
                    // count.
                    encaps_stream.marshal_TypeCode(tc.discriminator_type(), recursive_types);
                    encaps_stream.write_long(tc.default_index());
                    int count = tc.member_count();
                    encaps_stream.write_ulong(count);
                    for (int i = 0; i < count; i++)
                    {
                        Any label = tc.member_label(i);
                        // The Any writes only its value here, not its TypeCode, so each label is
                        // encoded with the discriminator's layout inside the encapsulation.
                        label.write_value(encaps_stream);
                        encaps_stream.write_string(tc.member_name(i));
                        encaps_stream.marshal_TypeCode(tc.member_type(i), recursive_types);
                    }
                    encaps_stream.flush();
                    break;
                }
    
                case TCKind._tk_value:
                {
                    OutStreamImpl encaps_stream =  new OutStreamImpl(this);
                    encaps_stream.write_string(tc.id());
                    encaps_stream.write_string(tc.name());
                    // Value TypeCodes add the modifier short and the concrete base TypeCode, plus
                    // a visibility short after each member's TypeCode.
                    encaps_stream.write_short(tc.type_modifier());
                    encaps_stream.marshal_TypeCode(tc.concrete_base_type(), recursive_types);
                    int count = tc.member_count();
                    encaps_stream.write_ulong(count);
                    try
                    {
                        for (int i = 0; i < count; i++)
                        {
                            encaps_stream.write_string(tc.member_name(i));
                            encaps_stream.marshal_TypeCode(tc.member_type(i), recursive_types);
                            encaps_stream.write_short(tc.member_visibility(i));
                        }
                    }
                    catch (Exception e)
                    {
                    }
                    encaps_stream.flush();
                    break;
                }
    
                case TCKind._tk_longdouble:
                {
                    // long double is not supported.
                
                    throw new org.omg.CORBA.MARSHAL(CoreExceptionMessages.LONG_DOUBLE_NOT_SUPPORTED_MSG, 
                                                    0x49540105,
                                                    CompletionStatus.COMPLETED_NO);
                }
                
                // Any kind not handled above throws NO_IMPLEMENT after its kind number has already
                // been written.
                default:
                {
                    throw new org.omg.CORBA.NO_IMPLEMENT(CoreExceptionMessages.CANT_MARSHAL_CDR_STREAM_NOT_IMPLEMENTED_MSG,
                                                         0x4954010F,
                                                         CompletionStatus.COMPLETED_NO);
                }
            }
        }
        catch(org.omg.CORBA.TypeCodePackage.BadKind bk)
        {
            // Both TypeCode accessor exceptions, BadKind and Bounds, are reported the same way, as
            // BAD_PARAM with COMPLETED_NO.
            throw new org.omg.CORBA.BAD_PARAM(
                CoreExceptionMessages.ATTEMPTING_TO_MARSHAL_INVALID_TYPECODE_MSG, 
                0x49540120,
                CompletionStatus.COMPLETED_NO
            );
        }
        catch (org.omg.CORBA.TypeCodePackage.Bounds b)
        {
            throw new org.omg.CORBA.BAD_PARAM(
                CoreExceptionMessages.ATTEMPTING_TO_MARSHAL_INVALID_TYPECODE_MSG, 
                0x49540120,
                CompletionStatus.COMPLETED_NO
            );
        }
    }

    public MessageBlock message_blocks()
    {
        // Moves the first block's read index to the begin mark so consumers of the chain skip
        // anything written before it. This changes the block itself, not a copy.
        m_first_block.read_index(m_begin_mark.write_index());
        return m_first_block;
    }

    /**
     * Sizes the array from total_length(), then copies each block from its read index for length()
     * bytes, following next links to the end of the chain.
     */
    public byte[] octets()
    {
        byte[] copied_octets = new byte[total_length()];
        
        MessageBlock block_rover = m_first_block;
        int offset = 0;
        
        while (block_rover != null)
        {
            System.arraycopy(block_rover.buffer(), block_rover.read_index(), copied_octets, offset, block_rover.length());
            offset += block_rover.length();
            block_rover = block_rover.next();
        }
        
        return copied_octets;
    }

    private int offset_to_mark(WriteMark mark)
    {
        MessageBlock block = mark.block();
        int retval = mark.write_index() - block.length();
        
        block = block.next();
        while (block != null)
        {
            retval -= block.length();
            block = block.next();
        }
        
        return retval;
    }

    public org.omg.CORBA.ORB orb()
    {
        return m_orb;
    }

    // This returns the size in bytes of the current fragment, measured from
    // the begin mark when the fragment starts in the first block.
    
    public final int relative_length()
    {
        // In the first block, counting starts at the begin mark; when the fragment starts in a
        // later block, that block's whole length() counts. After append(), for example, only bytes
        // from the appended blocks are counted.
        int running_count = 0;
    
        // The first block has the mark start index applied.
    
        if (m_first_frag_block == m_first_block)
        {
            running_count += (m_first_block.write_index() - m_begin_mark.write_index());
        }
        else
        {
            running_count += m_first_frag_block.length();
        }
            
        MessageBlock block_rover = m_first_frag_block.next();
    
        while (block_rover != null)
        {
            running_count += block_rover.length();
            block_rover = block_rover.next();
        }
        
        return running_count;
    }

    private final Hashtable repository_id_cache()
    {
        if (m_repository_id_cache == null)
        {
            m_repository_id_cache = new Hashtable();
        }
        return m_repository_id_cache;
    }

    /**
     * Empties the stream for reuse. The first block is kept and rewound, later blocks are
     * unlinked, and both caches are dropped so new offsets never point into a previous message. A
     * null first block, as left by the options-only constructor, gets a new default block.
     */
    public void reset(boolean write_message_header)
    {
        if (m_first_block == null)
        {
            m_first_block = new MessageBlock();
        }
        else
        {
            m_first_block.next(null);
            m_first_block.read_index(0);
            m_first_block.write_index(0);
        }
        m_current_block = m_first_block;
        m_first_frag_block = m_first_block;
        m_four_shifted = false;
        
        if (write_message_header)
        {
            // The mark is taken before the flag in either branch, so the flag byte, when written,
            // is part of total_length().
            m_begin_mark = new WriteMark();
            write_boolean(false); // byte order flag
        }
        else
        {
            m_begin_mark = new WriteMark();
        }
        
        m_indirection_cache = null;
        m_repository_id_cache = null;
    }

    /**
     * Advances the write index by bytes across the chain without writing. When the current block's
     * length() is less than what remains, the block is taken to its end() and the next linked
     * block becomes current. skip never links new blocks, so the chain must already reach far
     * enough.
     */
    public void skip(int bytes)
    {
        int skip_size = bytes;

        while (skip_size > 0)
        {
            if (m_current_block.length() >= skip_size)
            {
                m_current_block.write_index(m_current_block.write_index() + skip_size);
                skip_size = 0;
            }
            else
            {
                skip_size -= m_current_block.length();
                m_current_block.write_index(m_current_block.end());
                m_current_block = m_current_block.next();
            }
        }
    }

    public void start_block()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT(CoreExceptionMessages.STARTBLOCK_NOT_IMPLEMENTED_MSG,
                                             0x4954010F,
                                             CompletionStatus.COMPLETED_NO);
    }

    public void start_octet_seq(int approxLength,
                                OctetSeqHolder buffer,
                                IntHolder offset,
                                IntHolder nbytes)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT(CoreExceptionMessages.START_OCTET_NOT_IMPLEMENTED_MSG,
                                             0x4954010F,
                                             CompletionStatus.COMPLETED_NO);
    }

    public String toString()
    {
        return "OutStreamImpl";
    }

    // This returns the size in bytes from the begin mark (might not be the
    // start of the first block).

    public final int total_length()
    {
        // Sums from the begin mark in the first block, plus write_index minus read_index of every
        // later block. For example, mark 0, a first block at 100 and a second block from 4 to 30
        // give 126.
        int running_count = 0;
        
        // The first block has the mark start index applied
        running_count += (m_first_block.write_index() - m_begin_mark.write_index());
        
        MessageBlock block_rover = m_first_block.next();
        while (block_rover != null)
        {
            running_count += block_rover.write_index() - block_rover.read_index();
            block_rover = block_rover.next();
        }
        
        return running_count;
    }

    /**
     * Obtained from javax.rmi.CORBA.Util on first use, then reused for RMI repository ids and RMI
     * value writes.
     */
    private final ValueHandler value_handler()
    {
        if (m_value_handler == null)
        {
            m_value_handler = Util.createValueHandler();
        }
        return m_value_handler;
    }
        
    /**
     * Subclasses may return an encoding name. Returning null leaves wide characters to the
     * built-in UTF-16 handling in write_wchar() and write_wstring().
     */
    protected String wchar_canonical_encoding(BooleanHolder fixed)
    {
        // Always fixed in the base class
        fixed.value = true;
        return null;
    }

    public void write(int b) throws IOException
    {
        throw new org.omg.CORBA.NO_IMPLEMENT(CoreExceptionMessages.WRITE_INT_METHOD_NOT_IMPLEMENTED_MSG,
                                             0x4954010F,
                                             CompletionStatus.COMPLETED_NO);
    }

    /**
     * Java serialisation hook: writes total_length() as an int, then, for each block, length()
     * bytes starting at buffer index 0.
     */
    public void writeObject(java.io.ObjectOutputStream oos) throws IOException
    {
        // Write the total length followed by the octets of each block.
    
        int total_length = total_length();

        oos.writeInt(total_length);

        MessageBlock block_rover = this.m_first_block;
    
        while (block_rover != null)
        {
            oos.write(block_rover.buffer(), 0, block_rover.length());
            block_rover = block_rover.next();
        }
    }

    private final void write_1(byte new_byte)
    {
        // Stores the byte at the index adjust_1() reserved, which may be in a freshly linked
        // block.
        int adjusted_index = adjust_1();

        m_current_block.buffer()[adjusted_index] = new_byte;
    }

    private final void write_2(short new_short)
    {
        int adjusted_index = adjust_2();
        // The buffer is fetched after adjust_2(), which may have switched m_current_block to a new
        // block.
        byte[] buffer = m_current_block.buffer();

        // Most significant byte first: 0x1234 is stored as 0x12 then 0x34.
        buffer[adjusted_index++] = (byte)((new_short >>  8) & 0xff);
        buffer[adjusted_index]   = (byte)((new_short >>  0) & 0xff);
    }

    private final void write_4(int new_int)
    {
        int adjusted_index = adjust_4();
        byte[] buffer = m_current_block.buffer();

        // Big-endian; 0x01020304 is stored as 01 02 03 04 from the aligned index.
        buffer[adjusted_index++] = (byte)((new_int >> 24) & 0xff);
        buffer[adjusted_index++] = (byte)((new_int >> 16) & 0xff);
        buffer[adjusted_index++] = (byte)((new_int >>  8) & 0xff);
        buffer[adjusted_index]   = (byte)((new_int >>  0) & 0xff);
    }

    private final void write_8(long new_long)
    {
        // Goes through adjust_8(), so doubles and long longs follow the four-shifted rule.
        int adjusted_index = adjust_8();
        byte[] buffer = m_current_block.buffer();

        buffer[adjusted_index++] = (byte)((new_long >> 56) & 0xff);
        buffer[adjusted_index++] = (byte)((new_long >> 48) & 0xff);
        buffer[adjusted_index++] = (byte)((new_long >> 40) & 0xff);
        buffer[adjusted_index++] = (byte)((new_long >> 32) & 0xff);
        buffer[adjusted_index++] = (byte)((new_long >> 24) & 0xff);
        buffer[adjusted_index++] = (byte)((new_long >> 16) & 0xff);
        buffer[adjusted_index++] = (byte)((new_long >>  8) & 0xff);
        buffer[adjusted_index]   = (byte)((new_long >>  0) & 0xff);
    }

    public void write_Abstract(Object value)
    {
        write_abstract_interface(value);
    }

    public void write_Context(org.omg.CORBA.Context arg0, org.omg.CORBA.ContextList arg1)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT(CoreExceptionMessages.WRITE_CONTEXT_METHOD_NOT_IMPLEMENTED_MSG,
                                             0x4954010F,
                                             CompletionStatus.COMPLETED_NO);
    }

    /**
     * Null is written as an empty string followed by a zero long. Any other reference must be an
     * ObjectImpl whose delegate is an IORProxy, and the proxy's IOR then marshals itself into this
     * stream.
     */
    public void write_Object(org.omg.CORBA.Object obj)
    {
        if (obj == null)
        {
            write_string("");
            write_long(0);
        }
        else
        {
            try
            {
                IORProxy obj_proxy = (IORProxy)((ObjectImpl)obj)._get_delegate();
                obj_proxy.get_ior().marshal(this);
            }
            catch (ClassCastException cce)
            {
                throw new org.omg.CORBA.MARSHAL(CoreExceptionMessages.NOT_EXPECTED_TYPE_MSG,
                                                0x4954010C,
                                                CompletionStatus.COMPLETED_NO);
            }
        }
    }

    public void write_Principal(org.omg.CORBA.Principal arg0)
    {
        // Principal is not marshalled.
    }

    public void write_TypeCode(TypeCode tc)
    {
        // Every top-level call starts with no recursion tracker; marshal_TypeCode() creates one
        // only if a recursive TypeCode appears.
        marshal_TypeCode(tc, null);
    }

    public void write_Value(Serializable value)
    {
        // An empty repository id makes write_value() write the repository id in every branch,
        // never the id-less tag.
        write_value(value, "");
    }

    /**
     * Writes a boolean discriminator: true for a CORBA object reference, followed by
     * write_Object(), or false for anything else, followed by write_value(). Null takes the false
     * branch and becomes a zero value length. A non-null value that is not Serializable fails the
     * cast and becomes MARSHAL.
     */
    public void write_abstract_interface(Object obj)
    {
        try
        {
            if (obj instanceof org.omg.CORBA.Object)
            {
                write_boolean(true);
                write_Object((org.omg.CORBA.Object)obj);
            }
            else
            {
                write_boolean(false);
                write_value((Serializable)obj);
            }
        }
        catch(ClassCastException classcastexception)
        {
            throw new org.omg.CORBA.MARSHAL(
                CoreExceptionMessages.CLASS_CAST_EXCEPTION_MSG, 
                0x49540120,
                CompletionStatus.COMPLETED_NO
            );
        }
    }
    
    public void write_any(Any any)
    {
        // The TypeCode precedes the value, and the Any then writes only its value part.
        write_TypeCode(any.type());
        any.write_value(this);
    }
    
    public void write_any_array(Any[] seq, int offset, int length)
    {
        for(int i = offset; i < offset + length; i++)
        {
            write_any(seq[i]);
        }
    }

    public final void write_boolean(boolean b)
    {
        // True is 1 and false is 0, as one unaligned octet.
        write_1((byte)(b ? 1 : 0));
    }
    
    public final void write_boolean_array(boolean[] seq, int offset, 
                                          int length)
    {
        // Rejects null or too-short input before writing anything. For example, a 5-element array
        // with offset 3 and length 3 leaves 2 < 3 and throws BAD_PARAM. The other primitive array
        // writers apply the same check.
        if(seq == null || seq.length - offset < length)
        {
            throw new org.omg.CORBA.BAD_PARAM(
                CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG, 
                0x49540100,
                CompletionStatus.COMPLETED_NO
            );
        }
        
        for(int i = offset; i < offset + length; i++)
        {
            write_boolean( seq[i] );
        }
    }
    
    public final void write_char(char c)
    {
        get_char_canonical_encoding();

        // No canonical encoding: the char is written as a single Latin-1 octet.
        if (m_char_canonical_encoding == null)
        {
            // For example, 0xE9 is written as one octet, while U+0100 throws DATA_CONVERSION.
            if (c > ASCII_TOP)
            {
                throw new org.omg.CORBA.DATA_CONVERSION(
                    CoreExceptionMessages.CHAR_VALUE_OUT_OF_RANGE_MSG, 
                    0x49540109,
                    CompletionStatus.COMPLETED_NO
                );
            }
            else
            {
                write_1((byte)c);
            }
        }
        else
        {
            // With a canonical encoding, the char is converted through String.getBytes. Results
            // longer than one byte are rejected, so only chars that encode to a single byte get
            // through.
            char[] char_array = { c };
            byte[] encoded_bytes = null;

            try
            {
                String temp = new String(char_array);
                encoded_bytes = temp.getBytes(m_char_canonical_encoding);
            }
            catch (java.io.UnsupportedEncodingException uee)
            {
                throw new org.omg.CORBA.DATA_CONVERSION(
                    CoreExceptionMessages.ENCODING_NOT_SUPPORTED_MSG +
                        m_char_canonical_encoding, 
                    0x49540109,
                    CompletionStatus.COMPLETED_NO
                 );
            }

            if (encoded_bytes.length > 1)
            {
                throw new org.omg.CORBA.DATA_CONVERSION(
                    CoreExceptionMessages.ENCODED_CHAR_WIDER_THAT_ONE_OCTET_MSG, 
                    0x49540109,
                    CompletionStatus.COMPLETED_NO
                );
            }

            write_1(encoded_bytes[0]);
        }
    }

    public final void write_char_array(char[] seq, int offset, int length)
    {
        if(seq == null || seq.length - offset < length)
        {
            throw new org.omg.CORBA.BAD_PARAM(
                CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG, 
                0x49540100,
                CompletionStatus.COMPLETED_NO
            );
        }
    
        for(int i = offset; i < offset + length; i++)
        {
            write_char( seq[i] );
        }
    }
    
    public final void write_double(double d)
    {
        // Uses the raw IEEE 754 bits from doubleToLongBits, aligned to 8.
        write_8(Double.doubleToLongBits(d));
    }
    
    public final void write_double_array(double[] array, int offset, 
                                         int length)
    {
        if(array == null || array.length - offset < length)
        {
            throw new org.omg.CORBA.BAD_PARAM(
                CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG, 
                0x49540100,
                CompletionStatus.COMPLETED_NO
            );
        }
    
        for(int i = offset; i < offset + length; i++)
        {
            write_double(array[i]);
        }
    }

    public void write_fixed(java.math.BigDecimal value)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("write_fixed(java.math.BigDecimal) not implemented");
    }

    /**
     * Writes value as packed decimal. The digits are padded with leading zeros to the digits count
     * and packed two per octet, with a zero high nibble first when the count is even, and the sign
     * 0xC or 0xD goes in the low nibble of the last octet. Trace: -12.5 with digits 5 and scale 2
     * becomes "01250" and is written as 01 25 0D.
     */
    public void write_fixed(java.math.BigDecimal value, short digits, short scale)
    {
        if (!m_allow_fixed_types)
        {
            throw new org.omg.CORBA.MARSHAL(
                "incorrect protocol version for fixed type", 
                0x4954010D,
                CompletionStatus.COMPLETED_NO
            );
        }
        
        boolean isNegative = false;
        // The sign is recorded and removed first, so the digit string below never holds a minus
        // sign.
        if (value.signum() < 0)
        {
            isNegative = true;
            value = value.abs();
        }
        
        // A negative scaleDiff adds no digits here; the scale check below then rejects the value.
        int scaleDiff = scale - value.scale();
        // Moving the point right by the value's own scale leaves the unscaled digits as an integer
        // string; 12.5 becomes "125".
        String digitsString = value.movePointRight(value.scale()).toString().trim();
        // A positive scaleDiff needs trailing zeros; 12.5 has scale 1, so scale 2 adds one zero
        // and "125" becomes "1250".
        if(scaleDiff > 0)
        {
            for(int k = 0; k < scaleDiff; k++)
            {
                digitsString+="0";
            }
        }
        // Left-pads to the digits count; "1250" with digits 5 becomes "01250".
        int padding = digits - digitsString.length();
        if(padding>0)
        {
            for(int i = 0; i < padding; i++)
            {
                digitsString = "0" + digitsString;
            }
        }
        // Rejects values needing more digits than the digits count or more fraction digits than
        // scale; 123.456 with scale 2 throws DATA_CONVERSION.
        if(digitsString.length()> digits || value.scale()>scale)
        {
            throw new org.omg.CORBA.DATA_CONVERSION(
                 "too many digits", 
                0x49540101,
                CompletionStatus.COMPLETED_NO
            );
        }

        byte[] encoded_bytes = null;

        try
        {
            // 8859_1 maps each digit char to one byte, so the array length equals the digit count.
            encoded_bytes = digitsString.getBytes("8859_1");
        }
        catch (java.io.UnsupportedEncodingException uee)
        {
            throw new BAD_PARAM(
                CoreExceptionMessages.ENCODING_NOT_SUPPORTED_EXCEPTION_MSG,
                0x49540122,
                CompletionStatus.COMPLETED_NO
             );
        }

        // At most 31 digits are accepted, whatever digits says.
        if (encoded_bytes.length > 31)
        {
            throw new org.omg.CORBA.DATA_CONVERSION(
                CoreExceptionMessages.TOO_MANY_DIGITS_MSG, 
                0x49540101,
                CompletionStatus.COMPLETED_NO
            );
        }

        byte realDigits[] = new byte[encoded_bytes.length];

        // For each byte in encoded_bytes
        //    - subtract '0' returning the integer value of the 
        //       the digit represented by this byte
        //    - store this integer value in realDigits
        for(int j = 0; j < realDigits.length ; j++)
        {
            realDigits[j] = (byte)(encoded_bytes[j] - (byte)'0');
        }

        // Pack two digits per octet, the sign goes in the last low nibble.
        int realDigitsLength = realDigits.length;
        // digits/2 + 1 octets hold the digits plus the sign nibble. 5 digits need 3 octets, and 4
        // digits also need 3, because the first octet then starts with a zero high nibble.
        byte[] converted_bytes = new byte[realDigitsLength/2+1];

        int j = 0;
        boolean nibleUp = false;
        // Starting in the low nibble for an even count produces that leading zero; a positive
        // "1234" packs as 01 23 4C.
        if(realDigitsLength % 2 == 0)
        {
            nibleUp = true;
        }

        for(int i = 0; i < realDigits.length ; i++)
        {
            if(nibleUp)
            {
                nibleUp=false;
                converted_bytes[j] |= realDigits[i];
                j++;
            }
            else
            {
                converted_bytes[j] = (byte)(realDigits[i]<<4);
                nibleUp=true;
            }
        }

        byte signByte = 0;
        if(isNegative)
        {
            signByte = 0xD;
        }
        else
        {
            signByte = 0xC;
        }

        int length = converted_bytes.length;
        // The last digit always lands in a high nibble for both odd and even counts, so the low
        // nibble is free for the sign.
        converted_bytes[length-1] |= signByte;

        // Packed bytes need no alignment, and write_octet_array() spreads them across blocks if
        // needed.
        write_octet_array(converted_bytes, 0, converted_bytes.length);
    }

    public final void write_float(float f)
    {
        // Raw IEEE 754 single-precision bits, aligned to 4 like a long.
        write_4(Float.floatToIntBits(f));
    }
    
    public final void write_float_array(float[] seq, int offset, int length)
    {
        if(seq == null || seq.length - offset < length)
        {
            throw new org.omg.CORBA.BAD_PARAM(
                CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG, 
                0x49540100,
                CompletionStatus.COMPLETED_NO
            );
        }
        
        for(int i = offset; i < offset + length; i++)
        {
            write_float( seq[i] );
        }
    }
    
    // This marshals length_value into the 4 byte length space reserved at the mark.

    public final void write_length_at_mark(Object mark_object, int length_value)
    {
        // The object must be a WriteMark from create_write_mark() or the begin mark; any other
        // type fails the cast.
        WriteMark mark = (WriteMark)mark_object;
        MessageBlock block = mark.block();
        
        // Repeats the 4-byte alignment the placeholder write used; a mark at 13 patches bytes 16
        // to 19.
        int offset = (mark.write_index() + 3) & ~3;
        
        // If the placeholder did not fit, adjust_4() put it in the next block through
        // grow_and_adjust(4), aligned from that block's starting index, so the same rounding is
        // repeated there.
        if (offset + 4 > block.end())
        {
            block = block.next();
            offset = (block.read_index() + 3) & ~3;
        }
    
        block.buffer()[offset] = (byte)((length_value  >> 24) & 0xff);
        block.buffer()[offset + 1] = (byte)((length_value  >> 16) & 0xff);
        block.buffer()[offset + 2] = (byte)((length_value  >> 8) & 0xff);
        block.buffer()[offset + 3] = (byte)((length_value  >> 0) & 0xff);
    }
    
    public final void write_long(int l)
    {
        write_4(l); // write_long is a 32 bit quantity
    }

    public final void write_long_array(int[] seq, int offset, int length)
    {
        if(seq == null || seq.length - offset < length)
        {
            throw new org.omg.CORBA.BAD_PARAM(
                CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG, 
                0x49540100,
                CompletionStatus.COMPLETED_NO
            );
        }
        
        for(int i = offset; i < offset + length; i++)
        {
            write_long( seq[i] );
        }
    }
    
    public final void write_longlong(long l)
    {
        write_8(l);
    }

    public final void write_longlong_array(long[] seq, int offset, int length)
    {
        if(seq == null || seq.length - offset < length)
        {
            throw new org.omg.CORBA.BAD_PARAM(
                CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG, 
                0x49540100,
                CompletionStatus.COMPLETED_NO
            );
        }
        
        for(int i = offset; i < offset + length; i++)
        {
            write_longlong( seq[i] );
        }
    }

    public void write_objref(org.omg.CORBA.Object obj)
    {
        write_Object(obj);
    }

    public final void write_octet(byte b)
    {
        write_1(b);
    }
    
    public final void write_octet_array(byte[] seq, int offset, int length)
    {
        if (seq == null || seq.length - offset < length)
        {
            throw new org.omg.CORBA.BAD_PARAM(
                CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG, 
                0x49540100,
                CompletionStatus.COMPLETED_NO
            );
        }

        // After the bounds check, the octets are copied with no alignment; an empty range writes
        // nothing.
        byte_arraycopy_out(seq, offset, length);
    }

    /**
     * Writes a repository id or, if this stream has already written the same string since the last
     * reset(), a -1 marker followed by a negative offset back to it. For example, an id first
     * recorded at total length 20 and repeated once the marker brings the length to 104 gives 20 -
     * 104 = -84.
     */
    private void write_repid(String repid)
    {
        String indirection_str = (String)repository_id_cache().get(repid);
        if(indirection_str != null)
        {
            write_long(-1);
            int indirection = Integer.parseInt(indirection_str);
            write_long(indirection - total_length());
        }
        else
        {
            // The position is recorded before the string is written, so it is the total_length()
            // at which this id's encoding begins.
            repository_id_cache().put(repid, String.valueOf(total_length()));
            write_string(repid);
        }
    }

    public final void write_short(short s)
    {
        write_2(s);
    }
    
    public final void write_short_array(short[] seq, int offset, int length)
    {
        if(seq == null || seq.length - offset < length)
        {
            throw new org.omg.CORBA.BAD_PARAM(
                CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG, 
                0x49540100,
                CompletionStatus.COMPLETED_NO
            );
        }
        for(int i = offset; i < offset + length; i++)
        {
            write_short( seq[i] );
        }
    }

    public void write_streamable(Streamable s)
    {
        // A null Streamable is rejected with BAD_PARAM; otherwise the Streamable writes its own
        // contents through this stream.
        if (s == null)
        {
            throw new org.omg.CORBA.BAD_PARAM(
                CoreExceptionMessages.STREAMABLE_VALUE_IS_NULL_MSG, 
                0x49540100,
                CompletionStatus.COMPLETED_NO
            );
        }
        s._write(this);
    }

    /**
     * Writes a 4-byte count that includes the terminating null, then the characters, then one zero
     * byte; an empty string therefore becomes 1 followed by 0.
     */
    public final void write_string(String message)
    {
        if (message == null)
        {
            throw new org.omg.CORBA.MARSHAL(
                CoreExceptionMessages.ATTEMPT_TO_WRITE_NULL_STRING_MSG, 
                0x49540102,
                CompletionStatus.COMPLETED_NO
            );
        }
        
        get_char_canonical_encoding();

        // No canonical encoding: each char is written as a single Latin-1 octet.
        if (m_char_canonical_encoding == null)
        {
            int length = message.length();

            write_4(length + 1); // include the null
            if (length > 0)
            {
                // The fast path checks space() for the characters plus the terminator, and every
                // character is range-checked before any is copied.
                if (m_current_block.space() >= length + 1)
                {
                    // There is sufficient space left in the current message block.
                    // All chars fit in one octet, so their low bytes are copied directly.
                    
                    for (int i = 0; i < length; i++)
                    {
                        if (message.charAt(i) > ASCII_TOP)
                        {
                            throw new org.omg.CORBA.DATA_CONVERSION(
                                CoreExceptionMessages.STRING_VALUE_OUT_OF_RANGE_MSG, 
                                0x49540107,
                                CompletionStatus.COMPLETED_NO
                            );
                        }
                    }

                    // The deprecated getBytes(int, int, byte[], int) keeps only the low 8 bits of
                    // each char, which the check above has limited to 0xff or less.
                    message.getBytes(0, length, m_current_block.buffer(), m_current_block.write_index());
                    m_current_block.advance_write_index(length);
                }
                else
                {
                    // There is not sufficient space in the current message block for this string.
                    char[] char_array = message.toCharArray();

                    // The slow path writes one byte at a time through write_1(), which links new
                    // blocks as each one fills. A bad char here throws after the earlier bytes are
                    // written.
                    for (int i = 0; i < char_array.length; i++)
                    {
                        if (char_array[i] > ASCII_TOP)
                        {
                            throw new org.omg.CORBA.DATA_CONVERSION(
                                CoreExceptionMessages.CHAR_VALUE_OUT_OF_RANGE_MSG, 
                                0x49540109,
                                CompletionStatus.COMPLETED_NO
                            );
                        }
                        else
                        {
                            write_1((byte)char_array[i]);
                        }
                    }
                }
            }
        }
        else
        {
            byte[] encoded_bytes = null;

            try
            {
                encoded_bytes = message.getBytes(m_char_canonical_encoding);
            }
            catch (java.io.UnsupportedEncodingException uee)
            {
                throw new org.omg.CORBA.DATA_CONVERSION(
                    CoreExceptionMessages.ENCODING_NOT_SUPPORTED_MSG +
                        m_char_canonical_encoding, 
                    0x49540107,
                    CompletionStatus.COMPLETED_NO
                 );
            }

            // The count is the encoded byte length plus one, not the char count; a string encoding
            // to 5 bytes gives a count of 6.
            write_4(encoded_bytes.length + 1);

            write_octet_array(encoded_bytes, 0, encoded_bytes.length);
        }
        
        write_1((byte)0); // write the null at the end.
    }

    private void write_truncatable_repids(String[] ids, Serializable obj)
    {
        write_long(0x7fffff06);
        indirection_cache().put(obj, String.valueOf(total_length() - 4));
        write_long(ids.length);
        for (int i = 0; i < ids.length; i++)
        {
            write_repid(ids[i]);
        }
    }

    public final void write_ulong(int i)
    {
        write_4(i); // write_ulong is an unsigned 32 bit quantity
    }
    
    public final void write_ulong_array(int[] seq, int offset, int length)
    {
        if(seq == null || seq.length - offset < length)
        {
            throw new org.omg.CORBA.BAD_PARAM(
                CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG, 
                0x49540100,
                CompletionStatus.COMPLETED_NO
            );
        }
        
        for(int i = offset; i < offset + length; i++)
        {
            write_ulong( seq[i] );
        }
    }
    
    public final void write_ulonglong(long l)
    {
        write_8(l); // write_ulonglong is a 64 bit quantity
    }

    public final void write_ulonglong_array(long[] seq, int offset, int length)
    {
        if(seq == null || seq.length - offset < length)
        {
            throw new org.omg.CORBA.BAD_PARAM(
                CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG, 
                0x49540100,
                CompletionStatus.COMPLETED_NO
            );
        }
        
        for(int i = offset; i < offset + length; i++)
        {
            write_ulonglong( seq[i] );
        }
    }

    public final void write_ushort(short s)
    {
        write_2(s); // write_ushort is an unsigned 16 bit quantity
    }

    public final void write_ushort_array(short[] seq, int offset, int length)
    {
        if(seq == null || seq.length - offset < length)
        {
            throw new org.omg.CORBA.BAD_PARAM(
                CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG, 
                0x49540100,
                CompletionStatus.COMPLETED_NO
            );
        }
        
        for(int i = offset; i < offset + length; i++)
        {
            write_ushort( seq[i] );
        }
    }

    public void write_value(Serializable value)
    {
        write_value(value, "");
    }

    public void write_value(Serializable value, Class clz)
    {
        // Converts clz to its RMI repository id through the ValueHandler, then follows the String
        // form.
        write_value(value, value_handler().getRMIRepositoryID(clz));
    }

    /**
     * Writes a valuetype: 0 for null, an indirection for a value already written since reset(), or
     * else a tag, an optional repository id and a body. The cache lookup uses Hashtable equality,
     * so two equal values, such as equal Strings, share one encoding.
     */
    public void write_value(Serializable value, String repository_id)
    {
        if (!m_allow_value_types)
        {
            throw new org.omg.CORBA.MARSHAL(
                "incorrect protocol version for valuetypes", 
                0x4954010D,
                CompletionStatus.COMPLETED_NO
            );
        }
        
        // If the value is null, write a single length only (0x00000000).

        if (value == null)
        {
            write_long(0);
        }
        else
        {
            // Write the value tag and compression indication

            String indirection_str = (String)indirection_cache().get(value);
            if (indirection_str != null)
            {
                // The marker 0xffffffff is followed by the cached tag position minus the total
                // length after the marker; a tag at 8 and a length of 64 give -56.
                write_long(0xffffffff);
                int indirection = Integer.parseInt(indirection_str);
                write_long(indirection - total_length());
            }
            else
            {
                try
                {
                    // Types are tested by casting and catching ClassCastException, in this order:
                    // StreamableValue, CustomValue, then String, Class and any other Serializable.
                    StreamableValue stream_value = (StreamableValue)value;
                    String[] ids = stream_value._truncatable_ids();

                    if (repository_id != null && !repository_id.equals(""))
                    {
                        RepositoryId repository_id_object = RepositoryIdFactory.create(ids[0]);

                        // The id is omitted only when the caller's expected id equals the value's
                        // first truncatable id and RepositoryId.is_rmi() reports that id as not
                        // RMI.
                        if (repository_id.equals(ids[0]) && !repository_id_object.is_rmi())
                        {
                            // Don't write any repository ids if they are not necessary
                            write_long(0x7fffff00);
                            // Each tag's position is cached right after the tag, as total_length()
                            // minus 4, before any id or body. A value that refers back to itself
                            // while being written therefore gets an indirection to this tag.
                            indirection_cache().put(value, String.valueOf(total_length() - 4));
                        }
                        else
                        {
                            // Write id value type tag (as an indirection)
                            write_long(0x7fffff02);
                            indirection_cache().put(value, String.valueOf(total_length() - 4));
                            write_repid(ids[0]);
                        }
                    }
                    else
                    {
                        // Write id value type tag (as an indirection)
                        write_long(0x7fffff02);
                        indirection_cache().put(value, String.valueOf(total_length() - 4));
                        write_repid(ids[0]);
                    }

                    // The StreamableValue writes its own state into this stream after the id.
                    stream_value._write(this);
                }
                catch (ClassCastException streamable_value_cce)
                {
                    try
                    {
                        CustomValue custom_value = (CustomValue)value;
                        String[] ids = custom_value._truncatable_ids();
        
                        // Write id value type tag (as an indirection)
    
                        write_long(0x7fffff02);
                        indirection_cache().put(value, String.valueOf(total_length() - 4));
    
                        write_repid(ids[0]);
    
                        // Custom values always carry their first truncatable id, then marshal
                        // themselves.
                        custom_value.marshal(this);
                    }
                    catch (ClassCastException custom_value_cce)
                    {
                        if (value instanceof String)
                        {
                            // Strings are marshalled as WStringValue.

                            write_long(0x7fffff02);
                            indirection_cache().put(value, String.valueOf(total_length() - 4));
                            // Plain Strings carry the WStringValue id and are written with
                            // write_wstring(), so their layout follows the wide character
                            // encoding, and encoding 0 throws.
                            write_repid("IDL:omg.org/CORBA/WStringValue:1.0");
                            write_wstring((String)value);
                        }
                        else if (value instanceof Class)
                        {
                            // Classes are marshalled as javax.rmi.CORBA.ClassDesc.

                            write_long(0x7fffff02);
                            indirection_cache().put(value, String.valueOf(total_length() - 4));
                            
                            // The class is written under ClassDesc's RMI id, with two String
                            // values as its body: the class's own RMI repository id, then an empty
                            // string. Both go through write_value() again, so each gets its own
                            // tag and can later be replaced by an indirection.
                            write_repid(value_handler().getRMIRepositoryID(classDescClass != null ? classDescClass :
                                            (classDescClass = loadClass("javax.rmi.CORBA.ClassDesc"))));
                            
                            write_value(value_handler().getRMIRepositoryID((Class)value),
                            
                                        stringClass != null ? stringClass :
                                        (stringClass = loadClass("java.lang.String")));
                            
                            write_value("",

                                       stringClass != null ? stringClass :
                                       (stringClass = loadClass("java.lang.String")));
                        }
                        else
                        {
                            // Any other Serializable uses the RMI id of its runtime class and is
                            // written by the ValueHandler.
                            write_long(0x7fffff02);
                            indirection_cache().put(value, String.valueOf(total_length() - 4));
                            
                            Class value_class = value.getClass();
                            write_repid(value_handler().getRMIRepositoryID(value_class));
                            value_handler().writeValue(this, value);
                        }
                    }
                }
            }
        }
    }

    /**
     * Boxed values always use the id-less tag, and the helper writes the boxed content; null and
     * repeated values are handled as in the String form.
     */
    public void write_value(Serializable value, org.omg.CORBA.portable.BoxedValueHelper bvh)
    {
        if (!m_allow_value_types)
        {
            throw new org.omg.CORBA.MARSHAL(
                "incorrect protocol version for valuetypes", 
                0x4954010D,
                CompletionStatus.COMPLETED_NO
            );
        }
        
        if (value == null)
        {
            write_long(0);
        }
        else
        {
            // Write the value tag and compression indication

            String indirection_str = (String)indirection_cache().get(value);
            if (indirection_str != null)
            {
                write_long(0xffffffff);
                int indirection = Integer.parseInt(indirection_str);
                write_long(indirection - total_length());
            }
            else
            {
                 write_long(0x7fffff00);
                 indirection_cache().put(value, String.valueOf(total_length() - 4));
                 
                 bvh.write_value(this, value);
            }
        }
    }

    /**
     * Writes one wide char according to m_CDR_wide_character_encoding; values other than 0 to 3
     * write nothing.
     */
    public final void write_wchar(char c)
    {
        switch (m_CDR_wide_character_encoding)
        {
            case 0 :
            {
                // No wide character encoding available.
                throw new org.omg.CORBA.MARSHAL(
                    CoreExceptionMessages.NO_ENCODING_FOR_WCHAR_MSG, 
                    0x4954010D,
                    CompletionStatus.COMPLETED_NO
                );
            }
            case 1 :
            {
                get_wchar_canonical_encoding();

                if (m_wchar_canonical_encoding == null)
                {
                    // Encoding 1 writes a 2-byte unit, aligned to 2, preceded by a BOM unit when
                    // requires_utf16_bom(c) is true.
                    if (CodeSetUtility.is_valid_utf16(c, true))
                    {
                        if (CodeSetUtility.requires_utf16_bom(c))
                        {
                            write_2((short)CodeSetUtility.big_endian_utf16_bom());
                        }
                        write_2((short)c);
                    }
                    else
                    {
                        throw new org.omg.CORBA.DATA_CONVERSION(
                            CoreExceptionMessages.WCHAR_OUT_OF_RANGE_MSG, 
                            0x49540105,
                            CompletionStatus.COMPLETED_NO
                        );
                    }
                }
                else
                {
                    char[] char_array = { c };
                    byte[] encoded_bytes = null;

                    try
                    {
                        String temp = new String(char_array);
                        encoded_bytes = temp.getBytes(m_wchar_canonical_encoding);
                    }
                    catch (java.io.UnsupportedEncodingException uee)
                    {
                        throw new org.omg.CORBA.DATA_CONVERSION(
                            CoreExceptionMessages.ENCODING_NOT_SUPPORTED_MSG +
                                m_wchar_canonical_encoding, 
                            0x49540105,
                            CompletionStatus.COMPLETED_NO
                         );
                    }

                    // Encoded bytes are paired into 2-byte units with the first byte high, so
                    // bytes 00 41 are written as 0x0041.
                    for (int i = 0; i < encoded_bytes.length; i+=2)
                    {
                        write_2((short)((encoded_bytes[i] << 8) + 
                                        (encoded_bytes[i+1] & 255))
                                );
                    }
                }
                break;
            }
            case 2 :
            {
                get_wchar_canonical_encoding();

                if (m_wchar_canonical_encoding == null)
                {
                    if (CodeSetUtility.is_valid_utf16(c, true))
                    {
                        // Each wchar is preceded by its length in octets.
                        if (CodeSetUtility.requires_utf16_bom(c))
                        {
                            // The length octet counts the BOM as well, giving 4 instead of 2. All
                            // of these bytes go out through write_1(), so encoding 2 never pads
                            // for alignment.
                            write_1((byte)4);
                            char bom = (char)CodeSetUtility.big_endian_utf16_bom();
                            write_1((byte)(bom >> 8));
                            write_1((byte)(bom & 255));
                        }
                        else
                        {
                            write_1((byte)2);
                        }
                        write_1((byte)(c   >> 8));
                        write_1((byte)(c & 255));
                    }
                    else
                    {
                        throw new org.omg.CORBA.DATA_CONVERSION(
                            CoreExceptionMessages.WCHAR_OUT_OF_RANGE_MSG, 
                            0x49540105,
                            CompletionStatus.COMPLETED_NO
                        );
                    }
                }
                else
                {
                    char[] char_array = { c };
                    byte[] encoded_bytes = null;

                    try
                    {
                        String temp = new String(char_array);
                        encoded_bytes = temp.getBytes(m_wchar_canonical_encoding);
                    }
                    catch (java.io.UnsupportedEncodingException uee)
                    {
                        throw new org.omg.CORBA.DATA_CONVERSION(
                            CoreExceptionMessages.ENCODING_NOT_SUPPORTED_MSG +
                                m_wchar_canonical_encoding, 
                            0x49540105,
                            CompletionStatus.COMPLETED_NO
                         );
                    }

                    // A length octet comes first, then the encoded bytes, unaligned.
                    write_1((byte)encoded_bytes.length);

                    write_octet_array(encoded_bytes, 0, encoded_bytes.length);
                }
                break;
            }
            case 3 :
            {
                // Encoding 3 writes the char as a raw 2-byte unit, with no validation and no BOM.
                write_2((short)c);
                break;
            }
            default :
            {
                break;
            }
        }
    }

    public final void write_wchar_array(char[] seq, int offset, int length)
    {
        if(seq == null || seq.length - offset < length)
        {
            throw new org.omg.CORBA.BAD_PARAM(
                CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG, 
                0x49540100,
                CompletionStatus.COMPLETED_NO
            );
        }
        for(int i = offset; i < offset + length ; i++)
        {
            write_wchar( seq[i] );
        }
    }

    /**
     * Null throws MARSHAL before anything is written. Otherwise the layout depends on
     * m_CDR_wide_character_encoding, and values other than 0 to 3 write nothing.
     */
    public final void write_wstring(String str)
    {
        if (str == null)
        {
            throw new org.omg.CORBA.MARSHAL(
                CoreExceptionMessages.ATTEMPT_TO_WRITE_NULL_STRING_MSG, 
                0x49540102,
                CompletionStatus.COMPLETED_NO
            );
        }

        switch (m_CDR_wide_character_encoding)
        {
            case 0 :
            {
                // No wide character encoding available.
                throw new org.omg.CORBA.MARSHAL(
                    CoreExceptionMessages.NO_ENCODING_FOR_WCHAR_MSG, 
                    0x4954010D,
                    CompletionStatus.COMPLETED_NO
                );
            }
            case 1 :
            {
                get_wchar_canonical_encoding();

                if (m_wchar_canonical_encoding == null)
                {
                    if (str.length() > 0)
                    {
                        char[] char_array = new char[str.length()];
                        str.getChars(0, char_array.length, char_array, 0);
                        if (CodeSetUtility.requires_utf16_bom(char_array[0]))
                        {
                            // For encoding 1 the count is in 2-byte units, includes the terminator
                            // and adds one for a BOM: "ab" gives 3, or 4 with a BOM.
                            write_4(char_array.length + 2);
                            write_2((short)CodeSetUtility.big_endian_utf16_bom());
                        }
                        else
                        {
                            write_4(char_array.length + 1);
                        }
                        for (int i = 0; i < char_array.length; i++)
                        {
                            if (CodeSetUtility.is_valid_utf16(char_array[i], true))
                            {
                                write_2((short)char_array[i]);
                            }
                            else
                            {
                                throw new org.omg.CORBA.DATA_CONVERSION(
                                    CoreExceptionMessages.WSTRING_TOO_LARGE_MSG, 
                                    0x49540103,
                                    CompletionStatus.COMPLETED_NO
                                );
                            }
                        }
                    }
                    else
                    {
                        // An empty string is a count of 1 followed only by the terminating unit.
                        write_4(1);
                    }

                    write_2((short)0); // null terminate
                }
                else
                {
                    byte[] encoded_bytes = null;

                    try
                    {
                        encoded_bytes = str.getBytes(m_wchar_canonical_encoding);
                    }
                    catch (java.io.UnsupportedEncodingException uee)
                    {
                        throw new org.omg.CORBA.DATA_CONVERSION(
                            CoreExceptionMessages.ENCODING_NOT_SUPPORTED_MSG +
                                m_wchar_canonical_encoding, 
                            0x49540103,
                            CompletionStatus.COMPLETED_NO
                         );
                    }

                    // The encoded length is turned into units by halving, plus one for the
                    // terminator; 6 bytes give 4.
                    write_4(encoded_bytes.length / 2 + 1);
                    write_octet_array(encoded_bytes, 0, encoded_bytes.length);
                    write_2((short)0);                              // null terminate
                }
                break;
            }
            case 2 :
            {
                get_wchar_canonical_encoding();

                if (m_wchar_canonical_encoding == null)
                {
                    if (str.length() > 0)
                    {
                        char[] char_array = new char[str.length()];
                        str.getChars(0, char_array.length, char_array, 0);
                        if (CodeSetUtility.requires_utf16_bom(char_array[0]))
                        {
                            // Encoding 2 counts octets and writes no terminator: "ab" gives 4, or
                            // (2+1)*2 = 6 with a BOM.
                            write_4((char_array.length + 1) * 2);
                            char bom = (char)CodeSetUtility.big_endian_utf16_bom();
                            write_1((byte)(bom >> 8));
                            write_1((byte)(bom & 255));
                        }
                        else
                        {
                            write_4(char_array.length * 2);
                        }
                        for (int i = 0; i < char_array.length; i++)
                        {
                            if (CodeSetUtility.is_valid_utf16(char_array[i], true))
                            {
                                write_1((byte)((short)char_array[i] >> 8));
                                write_1((byte)((short)char_array[i] & 255));
                            }
                            else
                            {
                                throw new org.omg.CORBA.DATA_CONVERSION(
                                    CoreExceptionMessages.WSTRING_TOO_LARGE_MSG, 
                                    0x49540103,
                                    CompletionStatus.COMPLETED_NO
                                );
                            }
                        }
                    }
                    else
                    {
                        write_4(0);                              // empty string
                    }
                }
                else
                {
                    byte[] encoded_bytes = null;

                    try
                    {
                        encoded_bytes = str.getBytes(m_wchar_canonical_encoding);
                    }
                    catch (java.io.UnsupportedEncodingException uee)
                    {
                        throw new org.omg.CORBA.DATA_CONVERSION(
                            CoreExceptionMessages.ENCODING_NOT_SUPPORTED_MSG +
                                m_wchar_canonical_encoding, 
                            0x49540103,
                            CompletionStatus.COMPLETED_NO
                         );
                    }

                    // An octet count only, with no terminator, followed by the encoded bytes.
                    write_4(encoded_bytes.length);
                    write_octet_array(encoded_bytes, 0, encoded_bytes.length);
                }
                break;
            }
            case 3 :
            {
                char[] char_array = new char[str.length()];
                str.getChars(0, char_array.length, char_array, 0);
                // Encoding 3 counts chars plus the terminator and writes each char as a raw unit,
                // with no validation.
                write_4(char_array.length+1);
                for (int i = 0; i < char_array.length; i++)
                {
                    write_2((short)char_array[i]);
                }
                write_2((short)0); // null terminate
                break;
            }
            default :
            {
                break;
            }
        }
    }


    /**
     * Snapshot of the enclosing stream's current block and write index, taken at construction. As
     * an inner class it reads m_current_block directly, so every constructor, initialise() and
     * reset() path sets that field before creating the mark.
     */
    private final class WriteMark
    {
        private WriteMark()
        {
            m_block = m_current_block;
            m_write_index = m_current_block.write_index();
        }
        
        private final MessageBlock block()
        {
            return m_block;
        }
        
        private final int write_index()
        {
            return m_write_index;
        }
        
        private MessageBlock m_block;
        private int m_write_index;
    }
}
