package com.gallerel.corba.art.cdr;

import com.gallerel.common.collections.CacheMap;
import com.gallerel.common.resource.buffer.MessageBlock;
import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.OrbixWeb;
import com.gallerel.corba.art.CoreExceptionMessages;
import com.gallerel.corba.art.binding.IORProxy;
import com.gallerel.corba.art.dii.RepositoryId;
import com.gallerel.corba.art.dii.RepositoryIdFactory;
import com.gallerel.corba.art.streamables.GenericStreamable;
import com.gallerel.corba.art.streamables.dummyHelper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;

import javax.rmi.CORBA.Util;
import javax.rmi.CORBA.ValueHandler;

import org.omg.CORBA.Any;
import org.omg.CORBA.AnySeqHolder;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.BooleanSeqHolder;
import org.omg.CORBA.CharSeqHolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.CustomMarshal;
import org.omg.CORBA.DATA_CONVERSION;
import org.omg.CORBA.DataInputStream;
import org.omg.CORBA.DoubleSeqHolder;
import org.omg.CORBA.FloatSeqHolder;
import org.omg.CORBA.LongLongSeqHolder;
import org.omg.CORBA.LongSeqHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.ORB;
import org.omg.CORBA.OctetSeqHolder;
import org.omg.CORBA.Principal;
import org.omg.CORBA.ShortSeqHolder;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.ULongLongSeqHolder;
import org.omg.CORBA.ULongSeqHolder;
import org.omg.CORBA.UShortSeqHolder;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.ValueMember;
import org.omg.CORBA.WCharSeqHolder;
import org.omg.CORBA.portable.BoxedValueHelper;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.IndirectionException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.Streamable;
import org.omg.CORBA.portable.StreamableValue;
import org.omg.CORBA.portable.ValueFactory;
import org.omg.SendingContext.RunTime;

/**
 * This is the implementation of an ORB type that supports the reading of
 * marshalled data.
 */
public class InStreamImpl extends InStream implements DataInputStream {

	/**
	 * The top value of the ISO Latin-1 character chart.
	 */
	private final static char ASCII_TOP = '\u00FF';
	/**
	 * The indirection cache key for a value read through a factory. It is set by
	 * it_umarshal_value_with_repid and used by read_value(Serializable).
	 */
	private int m_index;

	/**
	 * Records the absolute start position and repository id of each struct, union or value
	 * TypeCode read, so a later indirection can be matched to it. Entries are only ever added. The
	 * arrays start at 2 and double when full.
	 */
	private class RecursionPositions {
		private String[] m_rep_ids = new String[2];
		private int[] m_pos = new int[2];
		private int m_len = 0;

		private final void add(int p_pos, String p_rep_id) {
			if (m_len >= m_pos.length) {
				String[] newRep = new String[m_rep_ids.length * 2];
				System.arraycopy(m_rep_ids, 0, newRep, 0, m_len);
				m_rep_ids = newRep;
				int[] newPos = new int[m_pos.length * 2];
				System.arraycopy(m_pos, 0, newPos, 0, m_len);
				m_pos = newPos;
			}
			m_rep_ids[m_len] = p_rep_id;
			m_pos[m_len] = p_pos;
			m_len++;
		}

		/**
		 * Returns the repository id recorded at the absolute read position plus p_offset, or null
		 * when no entry matches.
		 */
		private final String get_id(int p_offset) {
			int abspos = absolute_read_position();
			for (int i = 0; i < m_len; ++i) {
				if (abspos + p_offset == m_pos[i]) return m_rep_ids[i];
			}
			return null;
		}
	}

	private static String[] _ids = new String[] {
		"IDL:omg.org/CORBA/DataInputStream:1.0" };

	/**
	 * 128 * 1024 * 1024 = 134217728 octets. Wstrings counted in 16-bit units get half that.
	 */
	private static int MAX_STRING_OCTETS = 128 * 1024 * 1024;

	/**
	 * DEFAULT_CDR_WIDE_CHARACTER_ENCODING is set to 2: UTF-16 preceded by an
	 * octet length.
	 */

	private static byte DEFAULT_CDR_WIDE_CHARACTER_ENCODING = (byte) 2;

	private ORB m_orb;
	private byte m_CDR_wide_character_encoding = DEFAULT_CDR_WIDE_CHARACTER_ENCODING;
	private boolean m_allow_fixed_types = true;
	private boolean m_allow_value_types = true;
	private MessageBlock m_current_block;
	private MessageBlock m_first_block;
	private ReadMark m_begin_mark;
	
	// true when the data starts 4 bytes past an 8 byte boundary
	private boolean m_four_shifted;
	private boolean m_big_endian;
	/**
	 * Null for a root stream. It is set for an encapsulation, which reads from the parent's
	 * blocks.
	 */
	private InStreamImpl m_parent;
	/**
	 * Both caches are keyed by positions relative to m_begin_mark and are created on first use.
	 */
	private CacheMap m_indirection_cache;
	private CacheMap m_repository_id_cache;
	private ValueHandler m_value_handler;
	
	/**
	 * represents the length of the encapsulation stream
	 */
	private int m_encaps_length;
	private String m_char_canonical_encoding;
	private boolean m_char_canonical_encoding_fixed;
	private String m_wchar_canonical_encoding;
	private boolean m_wchar_canonical_encoding_fixed;
	private BooleanHolder m_boolean_holder = new BooleanHolder();
	/**
	 * Filled with String.class on first use by read_value.
	 */
	static Class stringClass;

	/**
	 * This is a light weight in stream used to demarshall the contents of the
	 * encapsulation contained within the passed in 'p_parent' stream.
	 * 
	 * It shares the memory blocks of the parent stream, and buffering requests
	 * are forwarded to the parent.
	 * 
	 * @param p_parent
	 *            the stream containing the encapsulation
	 */
	public InStreamImpl(final InStream p_parent) {
		// m_parent is set first so that ensure_buffered below forwards to the parent, which owns
		// the block chain.
		m_parent = (InStreamImpl) p_parent;
		m_orb = m_parent.orb();
		m_first_block = m_parent.m_current_block;
		m_current_block = m_first_block;
		// Bit 2 of the parent's read index where the encapsulation starts decides whether 8-byte
		// values here sit at 8k+4 block offsets. read_8, align_on_8_boundary and hop_and_adjust
		// act on this.
		m_four_shifted = (m_current_block.read_index() & 4) > 0;
		m_big_endian = m_parent.m_big_endian;
		// Bytes needed for the length field are the padding up to a 4-byte boundary plus 4. A read
		// index of 6 rounds to 8, giving 2 + 4 = 6.
		int half_processed = m_current_block.read_index();
		half_processed = (half_processed + 3) & ~3;
		int remaining = (half_processed - m_current_block.read_index());
		remaining += 4; // allow for the encapsulation length field
		
		// make sure that we have the right number of bytes in this memory block
		// for reading the encapsulation length
		if (remaining > m_current_block.length())
			ensure_buffered(remaining);
		// Read in the parent's byte order, copied above; the encapsulation's own byte order is
		// only known from the octet after the length.
		m_encaps_length = read_long();
		
		// make sure that we have the right number of bytes in this memory block
		// for reading the entire encapsulation
		if (m_encaps_length > m_current_block.length())
			ensure_buffered(m_encaps_length);

		// The begin mark is placed after the length field, so positions and m_encaps_length count
		// from the byte-order octet onwards.
		m_begin_mark = new ReadMark();
		// The first octet of the encapsulation is its byte-order flag: 0 is big endian, 1 little
		// endian.
		m_big_endian = !read_boolean();
	}

	/*
	 * Creates a stream that only knows its ORB; no data is read.
	 */
	public InStreamImpl(final ORB p_orb) {
		// No block is set, so initialise must run before anything is read.
		m_orb = p_orb;
	}

	public InStreamImpl(final ORB p_orb, final MessageBlock p_block) { init(p_orb, p_block, true); }

	public InStreamImpl(
		final ORB p_orb,
		final MessageBlock p_block,
		final boolean read_byte_order) {
		init(p_orb, p_block, read_byte_order);
	}

	public InStreamImpl(final ORB p_orb, final ObjectInputStream p_in) throws IOException {
		// readInt is big endian. The bytes that follow carry no byte-order octet, so the stream is
		// big endian.
		int len = p_in.readInt();
		byte[] buf = new byte[len];
		p_in.readFully(buf, 0, len);
		in_stream_init(p_orb, buf, false);
	}

	public InStreamImpl(final ORB p_orb, final byte[] p_buf) {
		in_stream_init(p_orb, p_buf, true);
	}

	public InStreamImpl(
		final ORB p_orb,
		final byte[] p_buf,
		final boolean read_byte_order) {
		in_stream_init(p_orb, p_buf, read_byte_order);
	}

	public String[] _truncatable_ids() {
		return _ids;
	}

	public TypeCode _type() { 
		return null; 
	}

	/**
	 * returns the read position relative to the beginning of the outermost
	 * stream.
	 */
	private int absolute_read_position() {
		// Encapsulations share the root's blocks, so positions measured from the root's begin mark
		// compare across nesting levels.
		InStreamImpl root = this;
		for (; root.m_parent != null; root = root.m_parent);
		return relative_read_position(root.m_begin_mark);
	}

	/**
	 * Returns an index which is valid to read a single byte from, and advances
	 * the read position past it.
	 * 
	 * @return index to read the next byte from
	 */

	private final int adjust_1() {
		// A single byte needs no alignment; at the end of a block it comes from the next block's
		// read index.
		int pos = m_current_block.read_index();
		if (pos + 1 <= m_current_block.write_index()) {
			m_current_block.read_index(pos + 1);
			return pos;
		}
		int result = hop_and_adjust(1);
		m_current_block.read_index(result + 1);
		return result;
	}

	/**
	 * Take the current read position in the stream and round up to the next
	 * integer multiple of 2.
	 * 
	 * @return the read position.
	 */
	private final int adjust_2() {
		int pos = (m_current_block.read_index() + 1) & ~1;
		if (pos + 2 <= m_current_block.write_index()) {
			m_current_block.read_index(pos + 2);
			return pos;
		}
		int result = hop_and_adjust(2);
		m_current_block.read_index(result + 2);
		return result;
	}

	/**
	 * Take the current read position in the stream and round up to the next
	 * integer multiple of 4.
	 * 
	 * @return the read position.
	 */
	private final int adjust_4() {
		// Rounds up within the block, e.g. index 5 to 8. If 4 bytes do not fit, hop_and_adjust
		// moves to the next block.
		int pos = (m_current_block.read_index() + 3) & ~3;
		if (pos + 4 <= m_current_block.write_index()) {
			m_current_block.read_index(pos + 4);
			return pos;
		}
		int result = hop_and_adjust(4);
		m_current_block.read_index(result + 4);
		return result;
	}

	/**
	 * Take the current read position in the stream and round up to the next
	 * integer multiple of 8.
	 * 
	 * @return the read position.
	 */
	private final int adjust_8() {
		// Index 9 rounds to 16. This ignores m_four_shifted; only read_8 and align_on_8_boundary
		// honour it.
		int pos = (m_current_block.read_index() + 7) & ~7;
		if (pos + 8 <= m_current_block.write_index()) {
			m_current_block.read_index(pos + 8);
			return pos;
		}
		int result = hop_and_adjust(8);
		m_current_block.read_index(result + 8);
		return result;
	}

	/** @see org.omg.CORBA.DataInputStream#align_on_8_boundary */

	public void align_on_8_boundary() {
		if (m_four_shifted) {
			// Aligns to 8k+4 offsets when four-shifted and to 8k otherwise. When that position
			// passes the write index, the next block is used instead.
			int half_aligned =
				(m_current_block.read_index() + 3) & ~7;
			int newpos = half_aligned + 4;
			if (newpos > m_current_block.write_index()) {
				// need to skip to next block
				newpos = hop_and_adjust(8);
				newpos += 4;
			}
			m_current_block.read_index(newpos);
		} else {
			int newpos =
				(m_current_block.read_index() + 7) & ~7;
			if (newpos > m_current_block.write_index()) {
				newpos = hop_and_adjust(8);
			}
			m_current_block.read_index(newpos);
		}
	}

	protected void append(final MessageBlock p_block) {
		MessageBlock current_block = m_current_block;
		while (current_block.next() != null)
			current_block = current_block.next();
		current_block.next(p_block);
	}

	/** @see org.omg.CORBA.DataInputStream#available */
	public int available() {
		// Only the current block and those after it are counted; bytes passed in earlier blocks
		// are not.
		int num = 0;
		MessageBlock block = m_current_block;
		do {
			num += (block.write_index() - block.read_index());
			block = block.next();
		} while (block != null);
		return num;
	}

	/**
	 * Check the endian flag.
	 * 
	 * @return true if this is big endian stream, false otherwise.
	 */
	private final boolean big_endian() { return m_big_endian; }

	/**
	 * Copies p_length bytes from the stream into p_buf, starting at p_buf_index,
	 * crossing memory block boundaries as needed.
	 */

	public final void byte_arraycopy_in(
		final byte[] p_buf,
		final int p_buf_index,
		final int p_length) {

		// Rejects a negative index or length, and a range past the end of p_buf, before any byte
		// is read.
		if (!((p_buf_index >= 0) && (p_length >= 0) && ((p_buf_index + p_length) <= p_buf.length)))
			throw new IndexOutOfBoundsException();

		int input_index = m_current_block.read_index();
		int length = p_length;
		int output_index = p_buf_index;
		// Copies block by block. If the chain ends partway, hop_and_adjust throws MARSHAL after
		// the bytes already copied were consumed.
		while (length > 0) {
			int copy_length;
			if (input_index + length <= m_current_block.write_index()) {
				// remaining data is contained in this block.
				copy_length = length;
			} else {
				// split over the next block.
				copy_length = m_current_block.write_index() - input_index;
			}
			System.arraycopy(
				  m_current_block.buffer(),
				  input_index,
				  p_buf,
				  output_index,
				  copy_length);

			m_current_block.read_index(input_index + copy_length);

			length -= copy_length;
			if (length > 0) {
				output_index += copy_length;
				// Alignment 1 moves to the next block without changing its read index.
				input_index = hop_and_adjust(1);
			}
		}
	}

	/**
	 * Returns the character encoding to be used to demarshal chars. The
	 * baseclass returns null but this can be overridden by derived in streams.
	 * 
	 * @param p_unchanged return by reference. If set to true the encoding is
	 *          fixed for this stream and this function will not be called again.
	 * @return the Java encoding name for converting a "char" byte to a java
	 *         character, or null for the default conversion.
	 * 
	 * @see java.lang.String#String(byte[], String)
	 */
	protected String char_canonical_encoding(BooleanHolder p_unchanged) {
		// Reporting the encoding as unchanged lets get_char_canonical_encoding keep null for the
		// life of the stream. A subclass returning false is asked again before every char or
		// string.
		p_unchanged.value = true;
		return null;
	}

	static Class classForName(String p1)
	{
	try
	 {
	  return Class.forName(p1);
	 }
	catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	}

	/**
	 * Compares the next expected.length bytes of this stream with the expected
	 * array without advancing the read position.
	 * 
	 * @param expected
	 * @return true if the octet array in this stream is the same as the array
	 *         expected.
	 */
	public boolean compare_octet_array(final byte[] expected) {
		// Empty blocks (write index 0) are skipped, and later blocks are compared from index 0. A
		// chain that ends too soon throws IndexOutOfBoundsException.
		if (expected.length > m_current_block.length()) ensure_buffered(expected.length);
		MessageBlock current_block = m_current_block;
		int pos = m_current_block.read_index();
		byte[] buffer = current_block.buffer();
		for (int i = 0; i < expected.length; ++i) {
			boolean output_different = false;
			if (pos >= current_block.write_index()) {
				// need to get a new buffer
				do {
					current_block = current_block.next();
					if (current_block == null) throw new IndexOutOfBoundsException();
				} while (current_block.write_index() == 0);
				buffer = current_block.buffer();
				pos = 0;
			}
			output_different = (buffer[pos] != expected[i]);
			++pos;
			if (output_different) return false;
		}
		return true;
	}

	/**
	 * reconfigure this stream
	 */
	protected void configure(
		final byte p_CDR_wide_character_encoding,
		final boolean p_allow_fixed_types,
		final boolean p_allow_value_types) {
		m_CDR_wide_character_encoding = p_CDR_wide_character_encoding;
		m_allow_fixed_types = p_allow_fixed_types;
		m_allow_value_types = p_allow_value_types;
	}

	/** @see org.omg.CORBA.DataInputStream#empty */
	public boolean empty() {
		boolean result = false;

		if (m_parent != null) {
			/**
			 * For an encapsulation this returns true only if all of its data
			 * has been read.
			 */
			int remaining = 0;
			// Sums the bytes consumed from the begin mark up to the current read position, across
			// the blocks in between.
			for (MessageBlock mb = m_first_block;
				mb != m_current_block.next();
				mb = mb.next()) {
				int begin_index = 0;
				if (mb == m_first_block)
					begin_index = m_begin_mark.read_index();
				int write_index = mb.write_index();
				if (mb == m_current_block) {
					write_index = mb.read_index();
				}
				remaining += write_index - begin_index;
			}
			result = remaining >= m_encaps_length;
		} else {
			// A root stream is empty only when its current block is exhausted and no block
			// follows, even if the following blocks hold no data.
			if (m_current_block.write_index() <= m_current_block.read_index())
				result = m_current_block.next() == null;
			else
				result = false;
		}
		return result;
	}
	/**
	 * 
	 * @return the length of this encapsulation
	 */
	public final int encapsulation_length() {return m_encaps_length;}

	/**
	 * Ensures that no fewer than p_number of bytes are buffered in memory. If
	 * there is not enough data insufficient_data is called.
	 * 
	 * @param p_number
	 *          the number of bytes required.
	 */
	private final void ensure_buffered(int p_number) {
		// Encapsulations share the parent's blocks, so buffering is always done by the root
		// stream.
		if (m_parent != null) {
			m_parent.ensure_buffered(p_number);
		} else {
			int remaining = p_number;
			MessageBlock block = m_current_block;
			// insufficient_data gets the bytes still needed counting from the last block. If it
			// returns instead of throwing, the loop stops without checking the chain again.
			while (remaining > block.length()) {
				if (block.next() == null) {
					insufficient_data(remaining, block);
					break;
				}
				remaining -= block.length();
				block = block.next();
			}
		}
	}

	/**
	 * Ensures that the stream holds enough data for a sequence of p_count
	 * elements, each of which occupies at least p_min_octets bytes.
	 * 
	 * @param p_count
	 *          the number of elements read from the stream.
	 * @param p_min_octets
	 *          the minimum number of bytes taken by each element.
	 */
	private final void ensure_sequence_length(final int p_count, final int p_min_octets) {
		// The product is taken in long so it cannot wrap. 0x40000000 elements of 4 octets need
		// 4294967296 bytes and are rejected. A negative count, which is an unsigned length above
		// 2147483647, is rejected too.
		final long needed = (long) p_count * p_min_octets;
		if (p_count < 0 || needed > Integer.MAX_VALUE)
			throw new MARSHAL(
				CoreExceptionMessages.NO_DATA_LEFT_IN_STREAM_MSG,
				1230242049,
				CompletionStatus.COMPLETED_NO);
		if (needed > m_current_block.length()) ensure_buffered((int) needed);
	}

	/**
	 * Hands the current block back to the parent stream, if there is one.
	 * This stream should be discarded afterwards.
	 */
	public void finished() {
		// The read index inside a block is already shared. This call carries over which block the
		// parent continues from, which matters once the encapsulation crossed into a later block.
		if (m_parent != null) m_parent.m_current_block = m_current_block;
	}
	private final void get_char_canonical_encoding() {
		// Encoding 3 never consults the hook. Once the hook reports its answer as fixed, it is not
		// called again. m_boolean_holder is scratch shared by both lookups.
		if ((m_CDR_wide_character_encoding != 3)
			&& (!m_char_canonical_encoding_fixed)) {
			m_char_canonical_encoding = char_canonical_encoding(m_boolean_holder);
			m_char_canonical_encoding_fixed = m_boolean_holder.value;
		}
	}
	private final void get_wchar_canonical_encoding() {
		// Also skipped for encoding 0, where wide characters are refused.
		if ((m_CDR_wide_character_encoding != 3)
			&& (m_CDR_wide_character_encoding != 0)
			&& (!m_wchar_canonical_encoding_fixed)) {
			m_wchar_canonical_encoding = wchar_canonical_encoding(m_boolean_holder);
			m_wchar_canonical_encoding_fixed = m_boolean_holder.value;
		}
	}

	/**
	 * Work out a hash value for an octet array without advancing the read
	 * position.
	 * 
	 * @param p_length
	 *          the length of the octet array.
	 * @return a hash value for this octet array.
	 */
	public int hash_octet_array(int p_length) {
		if (p_length > m_current_block.length()) ensure_buffered(p_length);
		MessageBlock current_block = m_current_block;
		int pos = m_current_block.read_index();
		int result = 0;

		while (p_length > 0) {
			int amount_to_process;
			if (pos + p_length <= current_block.write_index()) {
				// p_length bytes remaining are contained in this block.
				amount_to_process = p_length;
			} else {
				// split over the next block.
				amount_to_process = current_block.write_index() - pos;
			}

			byte[] buffer = current_block.buffer();
			for (int j = pos; j < (pos + amount_to_process); ++j) {
				// result = result * 257 + octet, with octets signed. Bytes 1, 2 give 1 then 259,
				// and 0xFF adds -1.
				result += buffer[j] + (result << 8);
			}

			p_length -= amount_to_process;

			if (p_length > 0) {
				current_block = current_block.next();
				if (current_block == null) throw new IndexOutOfBoundsException();
				pos = 0;
			}
		}
		return result;
	}

	/**
	 * Move onto next MessageBlock in the InStream and adjust the read position to
	 * next valid location to do a read of the requested alignment.
	 * 
	 * @param p_alignment
	 *          The alignment you require 1, 2, 4, 8, etc.
	 * @return the alignment adjusted new position within the memory block.
	 */
	protected int hop_and_adjust(int p_alignment) {
		// A primitive is never split across blocks. When the current block cannot hold it, reading
		// resumes at the aligned position in the next block. With no next block the stream throws
		// MARSHAL.
		if (m_current_block.next() == null)
			throw new MARSHAL(
				CoreExceptionMessages.NO_DATA_LEFT_IN_STREAM_MSG,
				1230242049,
				CompletionStatus.COMPLETED_NO);
		m_current_block = m_current_block.next();
		// a block that starts at index 0 is already aligned
		if (m_current_block.read_index() != 0) {
			int pos;
			// With m_four_shifted set, alignment is counted from 4 bytes into the 8-byte grid. The
			// index plus (alignment - 5) is rounded down, then 4 is added. For alignment 8, index
			// 9 gives (12 & ~7) + 4 = 12. For alignment 4, index 5 gives (4 & ~3) + 4 = 8.
			// Alignment 1 leaves the index unchanged.
			if (m_four_shifted)
				pos = ((m_current_block.read_index() + (p_alignment - 5)) & ~(p_alignment - 1))
					+ 4;
			else
				pos = (m_current_block.read_index() + (p_alignment - 1)) & ~(p_alignment - 1);
			m_current_block.read_index(pos);
		}
		return m_current_block.read_index();
	}

	/**
	 * Get the cache map used to hold the read indirections.
	 * 
	 * @return the indirection cache.
	 */
	private final CacheMap indirection_cache() {
		if (m_indirection_cache == null) {
			m_indirection_cache = new CacheMap();
		}
		return m_indirection_cache;
	}

	/**
	 * Completely initializes the stream.
	 * 
	 * @param p_orb
	 *          the ORB that this is working within.
	 * @param p_block
	 *          the block from which this stream will read.
	 * @param read_byte_order
	 *          if true the byte order is taken from the flag at offset 6 of the
	 *          block, otherwise the stream is big endian.
	 */

	private void init(
		final ORB p_orb,
		final MessageBlock p_block,
		final boolean read_byte_order) {
		m_orb = p_orb;
		m_first_block = p_block;
		m_current_block = m_first_block;
		if (read_byte_order) {
			// Bit 0 of the octet at offset 6 set means little endian; otherwise big endian.
			m_big_endian = (p_block.buffer()[6] & 0x01) != 0x01;
		} else {
			m_big_endian = true;
		}
		m_begin_mark = new ReadMark();
		m_four_shifted = false;
	}

	/**
	 * Initialize the stream to read from a pre allocated buffer. This is used
	 * by the constructors.
	 * 
	 * @param p_orb
	 *          the ORB which the stream is working within.
	 * @param p_buf
	 *          the buffer containing the data for this stream
	 * @param read_byte_order
	 *          flag as to whether we should use an extra byte at the beginning to
	 *          determine whether this is little endian or not.
	 */
	private void in_stream_init(
		final ORB p_orb,
		final byte[] p_buf,
		final boolean read_byte_order) {
		m_orb = p_orb;
		// The whole array is readable: the write index is set to its length, and m_encaps_length
		// to the same count.
		m_first_block = new MessageBlock(p_buf);
		m_current_block = m_first_block;
		m_four_shifted = false;
		// set the number of available bytes for this stream
		m_encaps_length = p_buf.length;
		m_first_block.write_index(p_buf.length);
		// The mark is taken before the byte-order octet, so that octet is position 0.
		m_begin_mark = new ReadMark();
		if (read_byte_order) {
			m_big_endian = !read_boolean();
		} else {
			m_big_endian = true;
		}

	}
	/*
	 * Lets derived classes initialise themselves from a message block.
	 */
	public void initialise(MessageBlock p_block) {
		// As init with the byte order read, but m_orb keeps the value set by the constructor.
		m_first_block = p_block;
		m_current_block = m_first_block;
		m_big_endian = (p_block.buffer()[6] & 0x01) != 0x01;
		m_begin_mark = new ReadMark();
		m_four_shifted = false;
	}

	/**
	 * Method can be changed in a derived class if additional information is
	 * available. By default it throws a MARSHAL exception.
	 * 
	 * @param p_number
	 *          number of bytes that would be required.
	 * @param p_block
	 *          the block that we are currently reading
	 */
	public void insufficient_data(int p_number, MessageBlock p_block) {
		// The default gives up; a subclass may override this to supply more data.
		throw new MARSHAL(
			CoreExceptionMessages.NO_DATA_LEFT_IN_STREAM_MSG,
			1230242049,
			CompletionStatus.COMPLETED_NO);
	}

	/**
	 * Unmarshals a valuetype using its repository id, looking up a value
	 * factory for it.
	 * 
	 * @param p_repid
	 *          the repository id as provided by the marshalled stream
	 * @param p_index
	 *          the index for creating indirections.
	 * @return the value, or null if no value factory could be found.
	 */
	private Serializable it_umarshal_value_with_repid(
		final String p_repid,
		final int p_index) {
		// m_index is the key under which read_value(Serializable) caches the value when a factory
		// calls back into this stream.
		m_index = p_index;
		// WStringValue needs no factory; it is read as a wstring and cached directly.
		if (p_repid.equals("IDL:omg.org/CORBA/WStringValue:1.0")) {
			String result = read_wstring();
			indirection_cache().put(p_index, result);
			return result;
		}
		ValueFactory vf = null;
		try {
			vf = ((org.omg.CORBA_2_3.ORB) m_orb).lookup_value_factory(p_repid);
		} catch (final MARSHAL e) {
			vf = null;
		}
		// Falls back to a factory class named by the repository id. Any failure to load or create
		// it returns null rather than throwing.
		if (vf == null)
			try {
				final RepositoryId RId = RepositoryIdFactory.create(p_repid);
				vf = (ValueFactory) RId.load_value_factory().newInstance();
				if (vf == null) {
					return null;
				}

			} catch (final Exception e) {
				return null;
			}
		return vf.read_value(this);
	}

	/**
	 * loads a stub for the specified object.
	 */
	protected static ObjectImpl loadStub(
		final ObjectImpl p_obj,
		final Class p_stubclass) {
		// The delegate must be an IORProxy. The IOR is fetched before the stub class is even
		// checked.
		final IOR ior = ((IORProxy) p_obj._get_delegate()).get_ior();
		final Delegate p_delegate = p_obj._get_delegate();
		if (p_stubclass != null) {
			// Anything but ThreadDeath thrown while creating the stub becomes MARSHAL.
			try { return newStub(p_stubclass, p_delegate); } catch (Throwable th) {
				if (th instanceof ThreadDeath) throw (ThreadDeath) th;
				throw new MARSHAL(
					CoreExceptionMessages.FAILED_TO_LOAD_STUB_MSG,
					1230242075,
					CompletionStatus.COMPLETED_NO);
			}
		} else {
			// without a stub class the object itself is returned
			try {
				// A null type id fails here and becomes MARSHAL; otherwise the object is returned
				// as read.
				ior.type_id().length();
				return p_obj;
			} catch (Throwable th) {
				if (th instanceof ThreadDeath) throw (ThreadDeath) th;
				throw new MARSHAL(
					CoreExceptionMessages.FAILED_TO_LOAD_STUB_MSG,
					1230242075,
					CompletionStatus.COMPLETED_NO);
			}

		}
	}

	/**
	 * Creates an instance of the stub class using the given delegate.
	 * 
	 * @param p_stubclass
	 *          the stub class to be loaded
	 * @param p_delegate
	 *          the delegate for this request.
	 * @return the loaded dynamic stub for this request
	 */
	protected static ObjectImpl newStub(
		final Class p_stubclass,
		final Delegate p_delegate) {
		try {
			// The no-argument constructor followed by _set_delegate is tried first. If that
			// throws, a constructor taking a Delegate is tried.
			final ObjectImpl new_stub = ((ObjectImpl) p_stubclass.newInstance());

			new_stub._set_delegate(p_delegate);

			return new_stub;
		} catch (Throwable t) {
			if (t instanceof ThreadDeath) throw (ThreadDeath) t;
			try {
				final Class[] parameter_types =
					new Class[] { Class.forName("org.omg.CORBA.portable.Delegate")};

				final Object[] init_arg = new Object[] { p_delegate };

				return (ObjectImpl) (p_stubclass
					.getConstructor(parameter_types))
					.newInstance(init_arg);
			} catch (IllegalAccessException e_i) {
				throw new MARSHAL(
					CoreExceptionMessages.FAILED_TO_INST_DELAGATE_MSG,
					1230242076,
					CompletionStatus.COMPLETED_NO);
			} catch (InvocationTargetException e_i) {
				throw new MARSHAL(
					CoreExceptionMessages.FAILED_TO_INST_DELAGATE_MSG,
					1230242076,
					CompletionStatus.COMPLETED_NO);
			} catch (InstantiationException e_i) {
				throw new MARSHAL(
					CoreExceptionMessages.FAILED_TO_INST_DELAGATE_MSG,
					1230242076,
					CompletionStatus.COMPLETED_NO);
			} catch (NoSuchMethodException e_i) {
				throw new MARSHAL(
					CoreExceptionMessages.FAILED_TO_INST_DELAGATE_MSG,
					1230242076,
					CompletionStatus.COMPLETED_NO);
			} catch (ClassNotFoundException e_i) {
				throw new MARSHAL(
					CoreExceptionMessages.FAILED_TO_INST_DELAGATE_MSG,
					1230242076,
					CompletionStatus.COMPLETED_NO);
			}
		}
	}

	public ORB orb() { return m_orb; }

	/**
	 * Method which reads the 4 bytes of the untyped int within stream without
	 * advancing the read index.
	 */
	protected final int peek_4() {
		int pos = (m_current_block.read_index() + 3) & ~3;

		if (pos + 4 > m_current_block.write_index())
			pos = hop_and_adjust(4);
		byte[] buf = m_current_block.buffer();
		if (big_endian()) {
			return ((((int) buf[pos++]) << 24) & 0xFF000000)
				| ((((int) buf[pos++]) << 16) & 0x00FF0000)
				| ((((int) (buf[pos++])) << 8) & 0x0000FF00)
				| (((int) (buf[pos])) & 0x000000FF);
		} else {
			return ((((int) buf[pos + 3]) << 24) & 0xFF000000)
				| ((((int) buf[pos + 2]) << 16) & 0x00FF0000)
				| ((((int) (buf[pos + 1])) << 8) & 0x0000FF00)
				| (((int) (buf[pos])) & 0x000000FF);
		}
	}

	/**
	 * Used to perform a lookahead on a byte octet without advancing the read
	 * position. The lookahead continues into the following memory blocks when
	 * needed.
	 * 
	 * @param p_how_far
	 *          a zero based index as to how far you want to locate the byte
	 *          relative to the current read position.
	 */
	public byte peek_octet(int p_how_far) {
		if (p_how_far > m_current_block.length())
			ensure_buffered(p_how_far);
		// Empty blocks are skipped and later blocks are indexed from 0. A negative p_how_far, or a
		// chain too short, throws IndexOutOfBoundsException.
		MessageBlock current_block = m_current_block;
		int pos = m_current_block.read_index();
		byte result = (byte) 0;
		boolean found_current_block = false;
		while (!found_current_block) {
			if (p_how_far < 0)
				throw new IndexOutOfBoundsException();
			else
				if (pos + p_how_far < current_block.write_index()) {
					result = current_block.buffer()[pos + p_how_far];
					found_current_block = true;
				} else {
					p_how_far -= (current_block.write_index() - pos);
					pos = 0;
					do {
						current_block = current_block.next();
						if (current_block == null)
							throw new IndexOutOfBoundsException();
					} while (current_block.write_index() == 0);
				}
		}
		return result;
	}

	/**
	 * Return the string from the stream without advancing the read position.
	 */
	public final String peek_string() {
		// The mark holds the position before the length, which the method returns to at the end;
		// the terminating zero is never read.
		final ReadMark mark = new ReadMark();
		String result;
		int length = read_4();

		if (length < 1)
			throw new MARSHAL(
				CoreExceptionMessages.EMPTY_STRING_MSG,
				1230242050,
				CompletionStatus.COMPLETED_NO);
		if (length >= MAX_STRING_OCTETS)
			throw new MARSHAL(
				CoreExceptionMessages.STRING_TOO_LONG_MSG,
				1230242048,
				CompletionStatus.COMPLETED_NO);
		byte[] buf = null;
		if (length > 1) {
			// create a buffer without the extra zero on the end.
			length--;
			buf = new byte[length];
			int in_pos = m_current_block.read_index();
			int out_pos = 0;
			while (length > 0) {
				ReadMark i_mark = new ReadMark();

				int hop_length;
				if (in_pos + length <= m_current_block.write_index()) {
					// remaining data is contained in this block.
					hop_length = length;
				} else {
					// split over the next block.
					hop_length = m_current_block.write_index() - in_pos;
				}
				System.arraycopy(
					  m_current_block.buffer(),
					  in_pos,
					  buf,
					  out_pos,
					  hop_length);
				length -= hop_length;
				m_current_block.read_index(in_pos + hop_length);

				if (length > 0) {
					out_pos += hop_length;
					in_pos = hop_and_adjust(1);
				}
				// Each block's read index goes back to where it was once its part is copied, so
				// the blocks passed are left unchanged.
				i_mark.block().read_index(i_mark.read_index());
			}
			get_char_canonical_encoding();
			if (m_char_canonical_encoding == null) {
				result = new String(buf, 0, 0, buf.length);
			} else {
				try {
					result = new String(buf, m_char_canonical_encoding);
				} catch (UnsupportedEncodingException e) {
					throw new DATA_CONVERSION(
						"" + CoreExceptionMessages.ENCODING_NOT_SUPPORTED_MSG + m_char_canonical_encoding,
						1230242054,
						CompletionStatus.COMPLETED_NO);
				}
			}
		} else
			result = new String();

		// restore the read position block and index and return
		m_current_block = mark.block();
		m_current_block.read_index(mark.read_index());
		return result;
	}

	public final int peek_ulong() {
		int pos = (m_current_block.read_index() + 3) & ~3;
		if (pos + 4 > m_current_block.write_index()) {
			// When the value lies in the next block, both the next block's read index and the
			// current position are saved and restored around read_4, so nothing is consumed.
			if (m_current_block.next() == null)
				throw new MARSHAL(
					CoreExceptionMessages.NO_DATA_LEFT_IN_STREAM_MSG,
					1230242049,
					CompletionStatus.COMPLETED_NO);
			final MessageBlock next_block = m_current_block.next();
			final int next_index = next_block.read_index();
			final ReadMark mark = new ReadMark();
			final int result = read_4();
			next_block.read_index(next_index);
			m_current_block = mark.block();
			m_current_block.read_index(mark.read_index());
			return result;
		}
		if (big_endian()) {
			return (m_current_block.buffer()[pos] << 24) & 0xFF000000
				| (m_current_block.buffer()[pos + 1] << 16) & 0x00FF0000
				| (m_current_block.buffer()[pos + 2] << 8) & 0x0000FF00
				| m_current_block.buffer()[pos + 3] & 0x000000FF;
		} else {
			return (m_current_block.buffer()[pos + 3] << 24) & 0xFF000000
				| (m_current_block.buffer()[pos + 2] << 16) & 0x00FF0000
				| (m_current_block.buffer()[pos + 1] << 8) & 0x0000FF00
				| m_current_block.buffer()[pos] & 0x000000FF;
		}
	}

	public int read() throws IOException { return read_long(); }

	private final byte read_1() {

		int pos = adjust_1();
		return m_current_block.buffer()[pos];
	}

	private final short read_2() {

		int pos = adjust_2();
		byte[] buf = m_current_block.buffer();
		if (big_endian()) {
			// The low byte is masked so it is not sign-extended; the high byte carries the sign of
			// the short.
			return (short) ((buf[pos++] << 8) + (buf[pos] & 0xFF));
		} else {
			return (short) ((buf[pos + 1] << 8) + (buf[pos] & 0xFF));
		}
	}

	/**
	 * this function reads an aligned 16 bit word from the stream using the
	 * specific endianness passed into it. This is used for wchar and wstrings.
	 * 
	 * @param make_big_endian
	 *          if true the word is read as big endian, else as little endian
	 * @return the 16 bit value.
	 * 
	 */
	private final char read_2_specific_endianism(boolean make_big_endian) {
		int pos = adjust_2();

		m_current_block.buffer();
		byte low;
		byte high;

		if (make_big_endian) {
			high = m_current_block.buffer()[pos];
			low = m_current_block.buffer()[pos + 1];
		} else {
			low = m_current_block.buffer()[pos];
			high = m_current_block.buffer()[pos + 1];
		}
		return (char) ((high << 8) + (low & 0xFF)); // char is unsigned
	}

	/**
	 * this function reads two unaligned bytes from the stream using the
	 * specific endianness passed into it. This is used for wchars and wstrings
	 * when they are preceded by an octet length.
	 * 
	 * @param make_big_endian
	 *          if true the word is read as big endian, else as little endian
	 * @return the 16 bit value.
	 */
	private final char read_2_specific_endianism_unaligned(boolean make_big_endian) {

		byte low;
		byte high;
		if (make_big_endian) {
			high = read_1();
			low = read_1();
		} else {
			low = read_1();
			high = read_1();
		}
		return (char) ((high << 8) + (low & 0xFF)); // char is unsigned
	}

	private final int read_4() {
		int pos = adjust_4();
		byte[] buf = m_current_block.buffer();

		if (big_endian()) {
			return ((((int) buf[pos++]) << 24) & 0xFF000000)
				| ((((int) buf[pos++]) << 16) & 0x00FF0000)
				| ((((int) (buf[pos++])) << 8) & 0x0000FF00)
				| (((int) (buf[pos])) & 0x000000FF);
		} else {
			return ((((int) buf[pos + 3]) << 24) & 0xFF000000)
				| ((((int) buf[pos + 2]) << 16) & 0x00FF0000)
				| ((((int) (buf[pos + 1])) << 8) & 0x0000FF00)
				| (((int) (buf[pos])) & 0x000000FF);
		}
	}

	/**
	 * In a four-shifted stream the value starts at a block offset of the form 8k+4 and is read as
	 * two 4-byte words. Index 9 moves to (12 & ~7) + 4 = 12, and index 13 moves to 20.
	 */
	private final long read_8() {
		if (m_four_shifted) {
			int half_aligned =
				(m_current_block.read_index() + 3) & ~7;
			int newpos = half_aligned + 4;
			if (newpos > m_current_block.write_index()) {
				// The value does not fit here, so reading moves to the next block, 4 bytes past
				// its read index.
				if (m_current_block.next() == null)
					throw new MARSHAL(
						CoreExceptionMessages.NO_DATA_LEFT_IN_STREAM_MSG,
						1230242049,
						CompletionStatus.COMPLETED_NO);
				m_current_block = m_current_block.next();
				m_current_block.read_index(m_current_block.read_index() + 4);
			} else {
				m_current_block.read_index(newpos);
			}
			if (big_endian()) {
				return (((long) (read_4())) << 32) + (((long) read_4()) & 0x00000000FFFFFFFFL);
			} else {
				// Little endian puts the low word first, so the first word read becomes the low 32
				// bits.
				int first_4 = read_4();
				int last_4 = read_4();
				return (((long) last_4) << 32) + (((long) first_4) & 0x00000000FFFFFFFFL);
			}
		} else {
			int pos = adjust_8();
			byte[] buf = m_current_block.buffer();
			if (big_endian())
				return ((((long) buf[pos++]) << 56) & 0xFF00000000000000L)
					| ((((long) buf[pos++]) << 48) & 0x00FF000000000000L)
					| ((((long) (buf[pos++])) << 40) & 0x0000FF0000000000L)
					| ((((long) (buf[pos++])) << 32) & 0x000000FF00000000L)
					| ((((long) (buf[pos++])) << 24) & 0x00000000FF000000L)
					| ((((long) (buf[pos++])) << 16) & 0x0000000000FF0000L)
					| ((((long) (buf[pos++])) << 8) & 0x000000000000FF00L)
					| (((long) (buf[pos])) & 0x00000000000000FFL);
			else
				return ((((long) buf[pos + 7]) << 56) & 0xFF00000000000000L)
					| ((((long) buf[pos + 6]) << 48) & 0x00FF000000000000L)
					| ((((long) (buf[pos + 5])) << 40) & 0x0000FF0000000000L)
					| ((((long) (buf[pos + 4])) << 32) & 0x000000FF00000000L)
					| ((((long) (buf[pos + 3])) << 24) & 0x00000000FF000000L)
					| ((((long) (buf[pos + 2])) << 16) & 0x0000000000FF0000L)
					| ((((long) (buf[pos + 1])) << 8) & 0x000000000000FF00L)
					| (((long) (buf[pos])) & 0x00000000000000FFL);
		}
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_Abstract
	 */
	public Object read_Abstract() { return read_abstract_interface(null); }

	public final org.omg.CORBA.Object read_Object() { return read_Object(null); }

	/**
	 * @see org.omg.CORBA.DataInputStream#read_Object
	 */
	public final org.omg.CORBA.Object read_Object(final Class p_stub) {
		// The stub class is applied only to a non-null reference.
		final org.omg.CORBA.Object tmp_obj = OrbixWeb.ORB(m_orb).it_demarshal_object(this);
		if ((p_stub == null) || (tmp_obj == null)) {
			return tmp_obj;
		} else {
			return loadStub((ObjectImpl) tmp_obj, p_stub);
		}
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_Principal
	 */
	public final Principal read_Principal() {
		throw new NO_IMPLEMENT(
			CoreExceptionMessages.PRINCIPLE_TYPE_NOT_IMPL_MSG,
			1230242060,
			CompletionStatus.COMPLETED_NO);
	}

	/** @see org.omg.CORBA.DataInputStream#read_TypeCode */
	public final TypeCode read_TypeCode() {
		return unmarshal_TypeCode(null);
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_Value
	 */

	public Serializable read_Value() { return read_value(""); }

	public Object read_abstract_interface() {
		return read_abstract_interface(null);
	}

	public Object read_abstract_interface(Class p_stub) {
		// The leading boolean picks the form: true for an object reference, false for a value.
		if (read_boolean()) {
			return read_Object(p_stub);
		} else {
			return read_value();
		}
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_any
	 */
	public final Any read_any() {
		// The TypeCode is read first and decides how the value that follows is read.
		GenericStreamable streamable = new GenericStreamable(read_TypeCode(), m_orb);
		streamable._read(this);
		Any result = m_orb.create_any();
		result.insert_Streamable(streamable);
		return result;
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_any_array
	 */
	public void read_any_array(
		final AnySeqHolder holder,
		final int offset,
		final int length) {
		for (int j = offset; j < (offset + length); j++)
			holder.value[j] = read_any();
	}

	/** @see org.omg.CORBA.DataInputStream#read_boolean */
	public final boolean read_boolean() {
		// The octet is signed, so 1 to 127 read as true, and 0 or any octet from 0x80 up reads as
		// false.
		return read_1() > 0;
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_boolean_array
	 */
	public void read_boolean_array(
		final BooleanSeqHolder p_holder,
		final int p_offset,
		final int p_length) {
		read_boolean_array(p_holder.value, p_offset, p_length);
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_boolean_array
	 */
	public final void read_boolean_array(
		final boolean[] p_buf,
		final int p_offset,
		final int p_length) {
		if (p_buf == null || p_buf.length - p_offset < p_length)
			throw new BAD_PARAM(
				CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG,
				1230242048,
				CompletionStatus.COMPLETED_NO);
		for (int j = p_offset; j < (p_offset + p_length); j++) {
			p_buf[j] = read_boolean();
		}
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_char
	 */
	public final char read_char() {
		char result = (char) 0;
		get_char_canonical_encoding();
		if (m_char_canonical_encoding == null) {
			// Without an encoding the octet maps to the char of the same value, 0 to 255.
			result = (char) (read_1() & 0xFF);
		} else {
			byte[] bytes = new byte[1];
			bytes[0] = read_1();
			try {
				result = new String(bytes, m_char_canonical_encoding).charAt(0);
			} catch (UnsupportedEncodingException e) {
				throw new DATA_CONVERSION(
					"" + CoreExceptionMessages.ENCODING_NOT_SUPPORTED_MSG + m_char_canonical_encoding,
					1230242056,
					CompletionStatus.COMPLETED_NO);
			}
		}

		return result;
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_char_array
	 */
	public void read_char_array(
		final CharSeqHolder p_holder,
		final int p_offset,
		final int p_length) {
		read_char_array(p_holder.value, p_offset, p_length);
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_char_array
	 */
	public final void read_char_array(
		final char[] p_buf,
		final int p_offset,
		final int p_length) {
		if (p_buf == null || p_buf.length - p_offset < p_length)
			throw new BAD_PARAM(
				CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG,
				1230242048,
				CompletionStatus.COMPLETED_NO);
		for (int j = p_offset; j < (p_offset + p_length); j++) {
			p_buf[j] = read_char();
		}
	}

	/*
	 * Reads a codebase string; for an indirection the offset is skipped and
	 * null is returned.
	 */

	private final String read_codebase() {
		// For an indirection only the 0xffffffff tag has been read, so its offset is read here and
		// discarded.
		String result = read_string_or_indirection();
		if (result == null) read_long();
		return result;
	}

	/** @see org.omg.CORBA.DataInputStream#read_double */
	public final double read_double() {
		return Double.longBitsToDouble(read_8());
	}
	/**
	 * @see org.omg.CORBA.DataInputStream#read_double_array
	 */

	public void read_double_array(
		final DoubleSeqHolder p_holder,
		final int p_offset,
		final int p_length) {
		read_double_array(p_holder.value, p_offset, p_length);
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_double_array
	 */
	public final void read_double_array(
		final double[] p_buf,
		final int p_offset,
		final int p_length) {
		if (p_buf == null || p_buf.length - p_offset < p_length)
			throw new BAD_PARAM(
				CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG,
				1230242048,
				CompletionStatus.COMPLETED_NO);
		for (int j = p_offset; j < (p_offset + p_length); j++) {
			p_buf[j] = read_double();
		}
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_fixed
	 */

	public BigDecimal read_fixed() {
		throw new NO_IMPLEMENT(
			CoreExceptionMessages.READ_FIXED_NOT_IMPLEMENTED_MSG,
			1230242063,
			CompletionStatus.COMPLETED_NO);
	}

	/**
	 * read a fixed from the stream; digits and scale are taken from the
	 * TypeCode.
	 */

	public BigDecimal read_fixed(TypeCode p_tc) {
		if (!m_allow_fixed_types) {
			throw new MARSHAL(
				"incorrect protocol version for fixed type",
				1230242061,
				CompletionStatus.COMPLETED_NO);
		}
		// Only one alias level is removed; an alias of an alias reaches the tk_fixed check and
		// fails with BAD_PARAM.
		if (p_tc.kind() == TCKind.tk_alias)
			try {
				p_tc = p_tc.content_type();
			} catch (BadKind ex)
			{
				throw new BAD_PARAM(
					CoreExceptionMessages.INVALID_TYPECODE_MSG,
					1230242080,
					CompletionStatus.COMPLETED_NO);
			}
		if (p_tc.kind() != TCKind.tk_fixed) {
			throw new BAD_PARAM(
				CoreExceptionMessages.GOT_INCORRECT_TYPECODE_FOR_FIXED_TYPE_MSG,
				1230242080,
				CompletionStatus.COMPLETED_NO);
		}
		short digits;
		try {
			digits = p_tc.fixed_digits();
		} catch (BadKind ex)
		{
			throw new BAD_PARAM(
				CoreExceptionMessages.GOT_INCORRECT_TYPECODE_FOR_FIXED_TYPE_MSG,
				1230242080,
				CompletionStatus.COMPLETED_NO);
		}
		// Fixed values are packed BCD, two digits per octet, with the sign in the low nibble of
		// the last octet. digits / 2 + 1 octets are read, so 5 digits take 3 octets and 4 digits
		// also take 3, the spare nibble leading.
		byte[] BCDOctets = new byte[digits / 2 + 1];
		read_octet_array(BCDOctets, 0, BCDOctets.length);
		byte[] BCDNibbles = new byte[digits];
		int j = 0;
		boolean first_nibble = false; // false is the high nibble, true is the low
		// nibble
		if (digits % 2 == 0) {
			first_nibble = true;
		}
		// decode the BCD stuff
		for (int i = 0; i < digits; i++) {
			if (!first_nibble) {
				BCDNibbles[i] = (byte) ((BCDOctets[j] >> 4) & 0x0F);
				first_nibble = true;
			} else {
				BCDNibbles[i] = (byte) (BCDOctets[j++] & 0x0F);
				first_nibble = false;
			}
		}
		// add in the decimal place
		byte[] numberChars = new byte[BCDNibbles.length + 1];
		int decPtPos;
		try {
			// The point goes before digit index digits - scale. For digits 5 and scale 2, decPtPos
			// is 4 and the digits 12345 become "123.45". With scale 0 no digit matches, so the
			// point is put at the end, giving "12345.".
			decPtPos = numberChars.length - p_tc.fixed_scale();
		} catch (BadKind ex)
		{
			throw new BAD_PARAM(
				CoreExceptionMessages.GOT_INCORRECT_TYPECODE_FOR_FIXED_TYPE_MSG,
				1230242080,
				CompletionStatus.COMPLETED_NO);
		}
		int dec_pt_added = 0;
		for (int i = 0; i < BCDNibbles.length; i++) {
			if (i + 1 == decPtPos) {
				numberChars[i] = (byte) '.';
				dec_pt_added++;
			}
			numberChars[i + dec_pt_added] = (byte) (BCDNibbles[i] + (byte) '0');
		}
		if (dec_pt_added == 0)
			numberChars[numberChars.length - 1] = (byte) '.';
		String numString = null;
		try {
			numString = new String(numberChars, "8859_1");
		} catch (UnsupportedEncodingException ex)
		{
			throw new BAD_PARAM(
				CoreExceptionMessages.UNSUPPORTED_ENCODING_EXCEPTION_MSG,
				1230242082,
				CompletionStatus.COMPLETED_NO);
		}
		BigDecimal number = new BigDecimal(numString);
		// add the sign nibble
		byte signnibble = (byte) (BCDOctets[BCDOctets.length - 1] & 0x0F);
		// Only a sign nibble of 0xD makes the value negative; any other nibble leaves it positive.
		if (signnibble == (byte) 0x0D)
			number = number.negate();
		return number;
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_float
	 */
	public final float read_float() {
		return Float.intBitsToFloat(read_4());
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_float_array
	 */
	public void read_float_array(
		final FloatSeqHolder p_holder,
		final int p_offset,
		final int p_length) {
		read_float_array(p_holder.value, p_offset, p_length);
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_float_array
	 */
	public final void read_float_array(
		final float[] p_buf,
		final int p_offset,
		final int p_length) {
		if (p_buf == null || p_buf.length - p_offset < p_length)
			throw new BAD_PARAM(
				CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG,
				1230242048,
				CompletionStatus.COMPLETED_NO);
		for (int j = p_offset; j < (p_offset + p_length); j++) {
			p_buf[j] = read_float();
		}
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_long
	 */
	public final int read_long() {
		return read_4();
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_long_array
	 */
	public void read_long_array(
		final LongSeqHolder p_holder,
		final int p_offset,
		final int p_length) {
		read_long_array(p_holder.value, p_offset, p_length);
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_long_array
	 */
	public final void read_long_array(
		final int[] p_buf,
		final int p_offset,
		final int p_length) {
		if (p_buf == null || p_buf.length - p_offset < p_length)
			throw new BAD_PARAM(
				CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG,
				1230242048,
				CompletionStatus.COMPLETED_NO);
		for (int j = p_offset; j < (p_offset + p_length); j++) {
			p_buf[j] = read_long();
		}
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_longlong
	 */
	public final long read_longlong() {
		return read_8();
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_longlong_array
	 */
	public void read_longlong_array(
		final LongLongSeqHolder p_holder,
		final int p_offset,
		final int p_length) {
		read_longlong_array(p_holder.value, p_offset, p_length);
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_longlong_array
	 */
	public final void read_longlong_array(
		final long[] p_buf,
		final int p_offset,
		final int p_length) {
		if (p_buf == null || p_buf.length - p_offset < p_length)
			throw new BAD_PARAM(
				CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG,
				1230242048,
				CompletionStatus.COMPLETED_NO);
		for (int j = p_offset; j < (p_offset + p_length); j++) {
			p_buf[j] = read_longlong();
		}
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_objref
	 */
	public org.omg.CORBA.Object read_objref() { return read_Object();
	}

	/** @see org.omg.CORBA.DataInputStream#read_octet */
	public final byte read_octet() {
		return read_1();
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_octet_array
	 */
	public void read_octet_array(
		final OctetSeqHolder p_holder,
		final int p_offset,
		final int p_length) {
		read_octet_array(p_holder.value, p_offset, p_length);
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_octet_array
	 */

	public final void read_octet_array(
		final byte[] p_buf,
		final int p_offset,
		final int p_length) {
		if (p_buf == null || p_buf.length - p_offset < p_length)
			throw new BAD_PARAM(
				CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG,
				1230242048,
				CompletionStatus.COMPLETED_NO);

		byte_arraycopy_in(p_buf, p_offset, p_length);
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_octet_seq_nc
	 */
	public void read_octet_seq_nc(final OctetSeqHolder p_holder) {
		// The count is checked against buffered data before the array is allocated, so an
		// impossible length fails with MARSHAL rather than a large allocation.
		int ulg = read_long();
		ensure_sequence_length(ulg, 1);
		byte[] buf = new byte[ulg];
		read_octet_array(buf, 0, buf.length);
		p_holder.value = buf;
	}

	/**
	 * @return the current position in the stream relative to the start of this
	 *         encapsulation.
	 */
	private int read_position() {
		return relative_read_position(m_begin_mark);
	}
	private final String read_repid() {
		int size = read_long();
		int current_position = read_position();
		// 0xffffffff in place of a length marks an indirection. The next long is an offset
		// relative to the offset field, whose position is current_position. Example: an offset
		// field at 120 holding -80 refers to the id whose length field was at 40.
		if (size == 0xffffffff) {
			// this is an indirection
			int i_pos = read_long() + current_position;
			String result = (String) repository_id_cache().get(i_pos);
			if (result == null) {
				throw new IndirectionException(i_pos);
			} else {
				return result;
			}
		} else {
			String result = read_string_with_length(size);
			// Cached under the position of the length field, 4 before current_position, which is
			// the form an indirection resolves to. The cache belongs to this stream object only,
			// so another encapsulation stream does not see it.
			repository_id_cache().put(current_position - 4, result);
			return result;
		}
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_short
	 */
	public final short read_short() {
		return read_2();
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_short_array
	 */
	public void read_short_array(
		final ShortSeqHolder p_holder,
		final int p_offset,
		final int p_length) {
		read_short_array(p_holder.value, p_offset, p_length);
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_short_array
	 */
	public final void read_short_array(
		final short[] p_buf,
		final int p_offset,
		final int p_length) {
		if (p_buf == null || p_buf.length - p_offset < p_length)
			throw new BAD_PARAM(
				CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG,
				1230242048,
				CompletionStatus.COMPLETED_NO);
		for (int j = p_offset; j < (p_offset + p_length); j++) {
			p_buf[j] = read_short();
		}
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_streamable
	 */
	public void read_streamable(final Streamable p_streamable) {
		if (p_streamable == null) throw new BAD_PARAM();
		p_streamable._read(this);
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_string
	 */
	public final String read_string() {
		return read_string_with_length(read_4());
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_string_nc
	 */
	public String read_string_nc() { return read_string();
	}

	/**
	 * This method will read a string, or return null if the stream holds an
	 * indirection instead.
	 */
	private final String read_string_or_indirection() {
		int pos = read_long();
		// Only the 4-byte indirection tag is consumed.
		if (pos == 0xffffffff) return null;
		else
			return read_string_with_length(pos);
	}

	/** read in a string whose length, including the terminator, was already read. */

	private final String read_string_with_length(int length) {

		String result;
		// The length includes the terminating zero, so 1 is the empty string and 0 or a negative
		// length is refused. Lengths of 134217728 octets and more are refused as well.
		if (length < 1)
			throw new MARSHAL(
				CoreExceptionMessages.EMPTY_STRING_MSG,
				1230242050,
				CompletionStatus.COMPLETED_NO);
		if (length >= MAX_STRING_OCTETS)
			throw new MARSHAL(
				CoreExceptionMessages.STRING_TOO_LONG_MSG,
				1230242048,
				CompletionStatus.COMPLETED_NO);
		byte[] buf = null;
		if (length > 1) {
			get_char_canonical_encoding();
			if (m_char_canonical_encoding == null) {
				/*
				 * if the whole string is in the current memory block then make
				 * the string directly from the buffer.
				 */
				if (m_current_block.length() >= length - 1) {
					byte[] inputBuf = m_current_block.buffer();
					int currentReadIndex = m_current_block.read_index();
					// The String(byte[], hibyte, offset, count) constructor with hibyte 0 maps
					// each octet to the char of the same value.
					result = new String(inputBuf ,0, currentReadIndex, length - 1);
					m_current_block.read_index(currentReadIndex + length - 1);
					
				} else {
					buf = new byte[length - 1];
					read_octet_array(buf, 0, length - 1);
					result = new String(buf, 0, 0, length - 1);
				}
			}
			else {
				// use the specific encoding.
				buf = new byte[length - 1];
				read_octet_array(buf, 0, length - 1);
				try {
					result = new String(buf, m_char_canonical_encoding);
				} catch (java.io.UnsupportedEncodingException e) {
					throw new DATA_CONVERSION(
						"" + CoreExceptionMessages.ENCODING_NOT_SUPPORTED_MSG + m_char_canonical_encoding,
						1230242054,
						CompletionStatus.COMPLETED_NO);
				}

			}
		} else
			result = new String();

		// Get and Ignore the terminating zero
		read_1();
		return result;
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_ulong
	 */
	public final int read_ulong() {
		return read_4();
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_ulong_array
	 */
	public void read_ulong_array(
		final ULongSeqHolder p_holder,
		final int p_offset,
		final int p_length) {
		read_ulong_array(p_holder.value, p_offset, p_length);
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_ulong_array
	 */
	public final void read_ulong_array(
		final int[] p_buf,
		final int p_offset,
		final int p_length) {
		if (p_buf == null || p_buf.length - p_offset < p_length)
			throw new BAD_PARAM(
				CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG,
				1230242048,
				CompletionStatus.COMPLETED_NO);
		for (int j = p_offset; j < (p_offset + p_length); j++) {
			p_buf[j] = read_ulong();
		}
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_ulonglong
	 */
	public final long read_ulonglong() {
		return read_8();
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_ulonglong_array
	 */
	public void read_ulonglong_array(
		final ULongLongSeqHolder p_holder,
		final int p_offset,
		final int p_length) {
		read_ulonglong_array(p_holder.value, p_offset, p_length);
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_ulonglong_array
	 */
	public final void read_ulonglong_array(
		final long[] p_buf,
		final int p_offset,
		final int p_length) {
		if (p_buf == null || p_buf.length - p_offset < p_length)
			throw new BAD_PARAM(
				CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG,
				1230242048,
				CompletionStatus.COMPLETED_NO);
		for (int j = p_offset; j < (p_offset + p_length); j++) {
			p_buf[j] = read_ulonglong();
		}
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_ushort
	 */
	public final short read_ushort() {
		return read_2();
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_ushort_array
	 */
	public void read_ushort_array(
		final UShortSeqHolder p_holder,
		final int p_offset,
		final int p_length) {
		read_ushort_array(p_holder.value, p_offset, p_length);
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_ushort_array
	 */
	public final void read_ushort_array(
		final short[] p_buf,
		final int p_offset,
		final int p_length) {
		if (p_buf == null || p_buf.length - p_offset < p_length)
			throw new BAD_PARAM(
				CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG,
				1230242048,
				CompletionStatus.COMPLETED_NO);
		for (int j = p_offset; j < (p_offset + p_length); j++) {
			p_buf[j] = read_ushort();
		}
	}

	public Serializable read_value() {
		return read_value("");
	}

	/**
	 * Reads the state of an already created value, which is either custom
	 * marshalled or streamable.
	 * 
	 * @param p_serializable the value to fill in
	 * @return the value
	 */
	public Serializable read_value(Serializable p_serializable) {
		try {
			// Custom-marshalled values read themselves through unmarshal. Anything else must be a
			// StreamableValue, or the second cast throws ClassCastException.
			CustomMarshal result = (CustomMarshal) p_serializable;
			result.unmarshal(this);
			indirection_cache().put(m_index, result);
			return (Serializable) result;
		} catch (ClassCastException ex) {
			StreamableValue result = (StreamableValue) p_serializable;
			result._read(this);
			indirection_cache().put(m_index, result);
			return result;
		}
	}

	public Serializable read_value(Class p_valueclass) {
		return read_value("");
	}
	public Serializable read_value(final String p_repid) {
		if (!m_allow_value_types) {
			throw new MARSHAL(
				"incorrect protocol version for valuetypes",
				1230242061,
				CompletionStatus.COMPLETED_NO);
		}
		final int pos = read_long();
		int current_pos = read_position();
		String repid = null;
		RepositoryId RId = null;
		// In the value tag, 0 is a null value and 0xffffffff an indirection to a value read
		// earlier. Anything else is a value header whose flag bits are tested below.
		if (pos == 0) return null;
		else
			if (pos == 0xffffffff) {
				// this is an indirection
				int i_pos = read_long() + current_pos;
				Serializable result = (Serializable) indirection_cache().get(i_pos);
				if (result == null) {
					throw new IndirectionException(i_pos);
				} else {
					return result;
				}
			} else {
				// current_pos now points at the value tag; values are cached under this position
				// so later indirections to them resolve.
				current_pos -= 4;
			}

		// Bit 0x8 flags chunked encoding and bit 0x1 a codebase. Bits 0x6 give the repository id
		// form: 0x2 a single id, 0x6 a list, 0 none.
		if ((pos & 0x00000008) != 0) {
			// chunking is used
			throw new NO_IMPLEMENT(
				CoreExceptionMessages.CHUNKING_NOT_IMPLEMENTED_MSG,
				1230242061,
				CompletionStatus.COMPLETED_NO);
		}
		if ((pos & 0x00000001) == 1) {
			read_codebase();
		}
		if ((pos & 0x00000006) == 0x00000002) {
			// this is a single repid valuetype.
			repid = read_repid();
			RId = RepositoryIdFactory.create(repid);
			Serializable result = it_umarshal_value_with_repid(repid, current_pos);
			// If no factory produced a value, only RMI repository ids go on to the value handler
			// below; other ids fail here.
			if (result != null) {
				return result;
			} else if (!RId.is_rmi()){
				// no ValueFactory could be created.
				throw new MARSHAL(
					CoreExceptionMessages.VALUE_FACTORY_NOT_FOUND_MSG,
					1230242058,
					CompletionStatus.COMPLETED_NO);
			}
		} else
			if ((pos & 0x00000006) == 0x00000006) {
				// dealing with a repository id hierarchy.
				final int num_repids = read_long();
				ensure_sequence_length(num_repids, 4);
				final String[] repids = new String[num_repids];
				for (int i = 0; i < num_repids; ++i) {
					repids[i] = read_repid();
				}
				// Each listed id is tried in order, then the expected id; this branch never
				// reaches the value handler.
				for (int i = 0; i < num_repids; ++i) {
					Serializable result = it_umarshal_value_with_repid(repids[i], current_pos);
					if (result != null) {
						return result;
					}
				}
				Serializable result = it_umarshal_value_with_repid(p_repid, current_pos);
				if (result != null) { return result; }
				throw new MARSHAL(
					CoreExceptionMessages.VALUE_FACTORY_NOT_FOUND_MSG,
					1230242058,
					CompletionStatus.COMPLETED_NO);
			} else {
				// no repid in the stream; use the expected one.
				final Serializable result = it_umarshal_value_with_repid(p_repid, current_pos);
				if (result != null) { return result; }
			}
		// fall back to the value handler
		try {
			java.lang.Class id_class = null;
			Serializable val = null;
			RunTime sendingContext = null;

			id_class = RId.load_class();
			
				// rmi repository ids are used with an upper case hash part
				if(RId.is_rmi()) {
					// Everything from the last colon on is upper-cased, so "RMI:p.C:ab12:cd34"
					// becomes "RMI:p.C:ab12:CD34".
					int index = repid.lastIndexOf(":");
					String classPart = repid.substring(index);
					repid = repid.substring(0, index) + classPart.toUpperCase(); 
				}
				
			if(RId.is_rmi()) {
				int index = repid.lastIndexOf(":");
				String classPart = repid.substring(index);
				repid = repid.substring(0, index) + classPart.toUpperCase(); 
			}
			// Two String values follow. The first is used as a repository id to load the class
			// returned as the value, with WStringValue standing for String.
			if (repid.startsWith("RMI:javax.rmi.CORBA.ClassDesc")) {
				// sent as an rmi class, read the parameters
				String codeStr = (String)read_value(
					value_handler().getRMIRepositoryID(
					 stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
				String typeStr = (String)read_value(
					value_handler().getRMIRepositoryID(
					 stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));	
				if(codeStr.equals("IDL:omg.org/CORBA/WStringValue:1.0")) {
					val = stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"));				
				} else {
				RepositoryId repositoryId = RepositoryIdFactory.create(codeStr);
				val = repositoryId.load_class();
				}
				
			} else {
				val =(Serializable)value_handler().readValue(
					this,
					current_pos,
					id_class,
					repid,
					sendingContext);
			}
			// A null from the handler is not cached and ends in the MARSHAL below; any exception
			// from this block becomes MARSHAL.
			if (val != null) {
				// make sure the recursive indirections can be resolved.
				indirection_cache().put(current_pos, val);
				return val;
			}
		} catch (Exception jE) {
			throw new MARSHAL(
				CoreExceptionMessages.FAILURE_USING_VALUE_HANDLER_MSG,
				1230242078,
				CompletionStatus.COMPLETED_NO);
		}
		throw new MARSHAL(
			CoreExceptionMessages.FAILURE_UNMARSHALLING_VALUETYPE_MSG,
			1230242079,
			CompletionStatus.COMPLETED_NO);

	}

	public Serializable read_value(BoxedValueHelper p_helper) {
		if (!m_allow_value_types) {
			throw new MARSHAL(
				"incorrect protocol version for valuetypes",
				1230242061,
				CompletionStatus.COMPLETED_NO);
		}
		// No value tag is read for a dummyHelper; the value is read straight through a factory for
		// the helper's id and cached under position 0.
		if (p_helper instanceof dummyHelper) {
			return it_umarshal_value_with_repid(p_helper.get_id(), 0);
		}
		final int pos = read_long();
		int current_position = read_position();
		if (pos == 0) return null;
		else
			if (pos == 0xffffffff) {
				// this is an indirection
				int i_pos = read_long() + current_position;
				Serializable result = (Serializable) indirection_cache().get(i_pos);
				if (result == null) {
					throw new IndirectionException(i_pos);
				} else {
					return result;
				}
			}

		if ((pos & 0x00000001) == 1) {
			read_codebase();
		}
		// The repository ids are read and discarded; the helper decides how the body is read.
		if ((pos & 0x00000006) == 0x00000002) {
			// skip the repository id; the helper is assumed to match the value
			read_string();
		} else {

			if ((pos & 0x00000006) == 0x00000006) {
				// skip the repository id hierarchy.
				final int num_repids = read_long();

				for (int i = 0; i < num_repids; ++i) {
					read_string();
				}
			}
		}

		// use the helper to actually read the body
		Serializable result = p_helper.read_value(this);
		// Cached under the tag's position, the same key read_value(String) uses.
		if (result != null) indirection_cache().put(current_position - 4, result);
		return result;
	}

	/** @see org.omg.CORBA.DataInputStream#read_wchar */
	public final char read_wchar() {
		char result = (char) 0;

		short wide_char_short;
		// The encoding selects the wire form. 0 refuses wide characters. 1 reads aligned 16-bit
		// units with an optional byte order mark. 2 reads an octet length followed by unaligned
		// bytes. 3 reads one 16-bit unit in the stream's byte order. Any other value yields char
		// 0.
		switch (m_CDR_wide_character_encoding) {
			case 0 :
				throw new MARSHAL(
					CoreExceptionMessages.NO_ENCODING_FOR_WCHAR_MSG,
					1230242061,
					CompletionStatus.COMPLETED_NO);
			case 1 :
				get_wchar_canonical_encoding();
				if (m_wchar_canonical_encoding == null) {
					// read a UTF-16 character, honouring a leading byte order mark.
					boolean big_endian = true;
					// The first unit is read big endian. If it is a byte order mark, the character
					// follows in the order the mark names.
					char first_char = read_2_specific_endianism(big_endian);
					if (CodeSetUtility.is_utf16_bom(first_char)) {
						boolean second_big_endian = CodeSetUtility.is_big_endian_utf16_bom(first_char);
						first_char = read_2_specific_endianism(second_big_endian);
					}
					result = first_char;
				} else {
					// read a single 2 byte wchar character.
					wide_char_short = read_2();
					byte[] bytes = new byte[2];
					bytes[0] = (byte) (wide_char_short >> 8);
					bytes[1] = (byte) (wide_char_short & 0x00FF);
					try {
						result = new String(bytes, m_wchar_canonical_encoding).charAt(0);
					} catch (UnsupportedEncodingException e) {
						throw new DATA_CONVERSION(
							"" + CoreExceptionMessages.ENCODING_NOT_SUPPORTED_MSG + m_wchar_canonical_encoding,
							1230242052,
							CompletionStatus.COMPLETED_NO);
					}
				}
				break;
			case 2 :
				get_wchar_canonical_encoding();
				if (m_wchar_canonical_encoding == null) {
					// read in the number of bytes.
					byte wchar_length = read_1();
					// the first 16 bits may be a byte order mark
					char first_char = read_2_specific_endianism_unaligned(true);

					if (CodeSetUtility.is_utf16_bom(first_char)) {
						// A length of 2 holding only a byte order mark leaves no character.
						if (wchar_length == 2) {
							// a byte order mark with no character after it
							throw new DATA_CONVERSION(
								CoreExceptionMessages.WCHAR_OUT_OF_RANGE_MSG,
								1230242052,
								CompletionStatus.COMPLETED_NO);
						} else {
							first_char = read_2_specific_endianism_unaligned(
								CodeSetUtility.is_big_endian_utf16_bom(first_char));
						}
					}
					result = first_char;
				} else {
					// read the octets of the wchar and convert them with the encoding
					byte wchar_length = read_1();
					// All octets go to the decoder, and its first char is the result.
					byte[] bytes = new byte[wchar_length];

					for (int j = 0; j < wchar_length; ++j) {
						bytes[j] = read_1();
					}
					try {
						result = new String(bytes, m_wchar_canonical_encoding).charAt(0);
					} catch (UnsupportedEncodingException e) {
						throw new DATA_CONVERSION(
							"" + CoreExceptionMessages.ENCODING_NOT_SUPPORTED_MSG + m_wchar_canonical_encoding,
							1230242052,
							CompletionStatus.COMPLETED_NO);
					}
				}
				break;
			case 3 :
				wide_char_short = read_2();
				result = (char) wide_char_short;
				break;
			default :
				break;
		}
		return result;
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_wchar_array
	 */
	public void read_wchar_array(
		final WCharSeqHolder p_holder,
		final int p_offset,
		final int p_length) {
		read_wchar_array(p_holder.value, p_offset, p_length);
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_wchar_array
	 */
	public final void read_wchar_array(
		final char[] p_buf,
		final int p_offset,
		final int p_length) {
		if (p_buf == null || p_buf.length - p_offset < p_length)
			throw new BAD_PARAM(
				CoreExceptionMessages.BUFFER_EMPTY_OR_EXHAUSTED_MSG,
				1230242048,
				CompletionStatus.COMPLETED_NO);
		for (int j = p_offset; j < (p_offset + p_length); j++) {
			p_buf[j] = read_wchar();
		}
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#read_wstring
	 */
	public final String read_wstring() {
		String result = null;
		int num_chars = 0;
		int wstring_encoding = m_CDR_wide_character_encoding;
		switch (wstring_encoding) {
			case 0 :
				throw new MARSHAL(
					CoreExceptionMessages.NO_ENCODING_FOR_WCHAR_MSG,
					1230242061,
					CompletionStatus.COMPLETED_NO);
			case 1 :
				// the u_long read in now is the number of 16 bit units,
				// including the terminating zero.
				num_chars = read_4();
				// At least 1 unit is needed for the terminator, and fewer than 67108864 units
				// (half the octet limit) are allowed.
				if (num_chars < 1)
					throw new MARSHAL(
						CoreExceptionMessages.EMPTY_WSTRING_MSG,
						1230242050,
						CompletionStatus.COMPLETED_NO);
				if (num_chars >= MAX_STRING_OCTETS / 2)
					throw new MARSHAL(
						CoreExceptionMessages.EMPTY_WSTRING_MSG,
						1230242048,
						CompletionStatus.COMPLETED_NO);
				get_wchar_canonical_encoding();
				if (m_wchar_canonical_encoding == null) {
					char[] char_array;
					if (num_chars > 1) {
						boolean big_endian = true;
						int start_index = 0;
						char first_char = read_2_specific_endianism(true);
						if (CodeSetUtility.is_utf16_bom(first_char)) {
							big_endian = CodeSetUtility.is_big_endian_utf16_bom(first_char);
							// A byte order mark takes one unit and is not kept. 4 units with a
							// mark give 2 characters; without a mark they give 3.
							char_array = new char[num_chars - 2];
						} else {
							char_array = new char[num_chars - 1];
							char_array[0] = first_char;
							start_index = 1;
						}
						for (int i = start_index; i < char_array.length; i++) {
							char_array[i] = read_2_specific_endianism(big_endian);
						}

						result = new String(char_array);
					}
					else {
						result = new String();
					}
					read_2(); // the NIL terminator
				} else {
					// read the bytes of the 16 bit units, but not the NIL terminator
					byte[] bytes = new byte[num_chars * 2 - 2];
					read_octet_array(bytes, 0, bytes.length);
					try {
						result = new String(bytes, m_wchar_canonical_encoding);
					} catch (UnsupportedEncodingException e) {
						throw new DATA_CONVERSION(
							"" + CoreExceptionMessages.ENCODING_NOT_SUPPORTED_MSG + m_wchar_canonical_encoding,
							1230242050,
							CompletionStatus.COMPLETED_NO);
					}
					read_2(); // the NIL terminator
				}
				break;
			case 2 :
				// the u_long read in now is the number of bytes that encode the
				// characters.
				num_chars = read_4();
				// Here the length counts bytes with no terminator, so 0 is allowed and gives the
				// empty string.
				if (num_chars < 0)
					throw new MARSHAL(
						CoreExceptionMessages.EMPTY_WSTRING_MSG,
						1230242050,
						CompletionStatus.COMPLETED_NO);
				if (num_chars >= MAX_STRING_OCTETS)
					throw new MARSHAL(
						CoreExceptionMessages.WSTRING_TOO_LONG_MSG,
						1230242048,
						CompletionStatus.COMPLETED_NO);
				get_wchar_canonical_encoding();
				if (m_wchar_canonical_encoding == null) {
					// the first character may be a byte order mark for the rest.
					char[] char_array;

					if (num_chars > 0) {
						boolean big_endian = true;
						int start_index = 0;
						char first_char = read_2_specific_endianism_unaligned(true);
						if (CodeSetUtility.is_utf16_bom(first_char)) {
							big_endian = CodeSetUtility.is_big_endian_utf16_bom(first_char);
							// Two bytes make one character, and a mark takes one pair. 6 bytes
							// give 2 characters with a mark and 3 without.
							char_array = new char[num_chars / 2 - 1];
						} else {
							char_array = new char[num_chars / 2];
							char_array[0] = first_char;
							start_index = 1;
						}
						for (int i = start_index; i < char_array.length; i++) {
							char_array[i] = read_2_specific_endianism_unaligned(big_endian);
						}
						result = new String(char_array);
					} else {
						result = new String();
					}
				} else {
					byte[] bytes = new byte[num_chars];
					read_octet_array(bytes, 0, bytes.length);
					try {
						result = new String(bytes, m_wchar_canonical_encoding);
					} catch (UnsupportedEncodingException e) {
						throw new DATA_CONVERSION(
							"" + CoreExceptionMessages.ENCODING_NOT_SUPPORTED_MSG + m_wchar_canonical_encoding,
							1230242050,
							CompletionStatus.COMPLETED_NO);
					}
				}
				break;
			case 3 :
				// the u_long read in now is the number of 16 bit units,
				// including the terminating zero.
				num_chars = read_4();
				if (num_chars < 1)
					throw new MARSHAL(
						CoreExceptionMessages.EMPTY_WSTRING_MSG,
						1230242050,
						CompletionStatus.COMPLETED_NO);
				if (num_chars >= MAX_STRING_OCTETS / 2)
					throw new MARSHAL(
						CoreExceptionMessages.WSTRING_TOO_LONG_MSG,
						1230242048,
						CompletionStatus.COMPLETED_NO);
				// No byte order mark handling here; the stream's byte order applies, and the
				// terminator is read after the characters.
				char[] char_array = new char[num_chars - 1];
				for (int i = 0; i < char_array.length; i++) {
					char_array[i] = (char) read_2();
				}
				result = new String(char_array);
				read_2();
				break;
			default :
				break;
		}

		// Unknown encodings return null.
		return result;
	}

	private int relative_read_position(ReadMark p_begin_mark) {
		// Counts bytes from the mark to the current read position, each block after the mark's
		// block counted from index 0 to its write index. Example: a mark at index 10 of a block
		// written to 100, with the current block at read index 20, gives -10 + 100 + 20 = 110.
		int result = -p_begin_mark.read_index();
		// get the position relative to the start of this encapsulation.
		for (MessageBlock mb = p_begin_mark.block();
			mb != null && mb != m_current_block;
			mb = mb.next()) {
			result += mb.write_index();
		}
		result += m_current_block.read_index();
		return result;
	}
	/**
	 * returns the cache map which holds the repository id's.
	 * 
	 * @return the repository id cache.
	 */
	private final CacheMap repository_id_cache() {
		if (m_repository_id_cache == null) {
			m_repository_id_cache = new CacheMap();
		}
		return m_repository_id_cache;
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#reset
	 */
	public void reset() {
		// Rewinds to the begin mark; every later block goes back to index 0.
		m_current_block = m_begin_mark.block();
		m_begin_mark.block().read_index(m_begin_mark.read_index());
		if (m_begin_mark.block().next() != null) {
			MessageBlock mb = m_begin_mark.block().next();
			while (mb != null) {
				mb.read_index(0);
				mb = mb.next();
			}
		}
	}

	/**
	 * @see org.omg.CORBA.DataInputStream#skip
	 */

	public void skip(final int p_length) {
		int length = p_length;
		if (m_current_block.length() >= length) {
			m_current_block.read_index(m_current_block.read_index() + length);
		} else {
			ensure_buffered(length);
			// ensure_buffered runs first so the walk below finds enough blocks.
			while (length > 0) {
				if (m_current_block.length() >= length) {
					m_current_block.read_index(m_current_block.read_index() + length);
					length = 0;
				} else {
					length -= m_current_block.length();
					m_current_block = m_current_block.next();
				}
			}

		}
	}

	public final long skip(final long p_length) {
		skip((int) p_length);
		return p_length;
	}

	/**
	 * @return stringified form for debugging.
	 */

	public String toString() {
		return "InStreamImpl";
	}

	/**
	 * @return the total length of the stream
	 */
	public final int total_length() {
		// Counts from the begin mark in the first block, plus length() of each later block.
		int result = m_first_block.write_index() - m_begin_mark.read_index();
		MessageBlock mb = m_first_block.next();
		while (mb != null) {
			result += mb.length();
			mb = mb.next();
		}
		return result;
	}

	/**
	 * A saved position: the block current when the mark was made, and its read index at that
	 * moment.
	 */
	private class ReadMark {
		private MessageBlock m_block;

		private int m_read_index;

		private ReadMark() {
			m_block = m_current_block;
			m_read_index = m_current_block.read_index();
		}
		private final MessageBlock block() { return m_block; }
		private final int read_index() { return m_read_index; }
	}
	/*
	 * Reads a TypeCode from the stream. Complex TypeCodes are read from an
	 * encapsulation; positions records the repository ids of enclosing
	 * TypeCodes so that recursive indirections can be resolved.
	 */

	private TypeCode unmarshal_TypeCode(RecursionPositions positions) {
		RecursionPositions myPositions = positions;
		TypeCode result = null;
		String name;
		TypeCode content_type;
		// Taken before the kind is read, so this is the position an indirection refers to.
		final int start_position = absolute_read_position();
		int kindInt = read_ulong();

		if (kindInt == 0xffffffff) {
			// an indirection to an enclosing TypeCode
			int i_pos = read_long();
				
			if (myPositions != null) {
				// The offset is relative to the offset field itself, which lies 4 bytes before the
				// current position. For example, an offset field at absolute position 104 holding
				// -64 gives 108 - 64 - 4 = 40. That must be the recorded start of an enclosing
				// struct, union or value TypeCode.
				String rep_id = myPositions.get_id(i_pos - 4);
				if (rep_id != null) {
					// return a recursive indirection.
					org.omg.CORBA.ORB global_orb = ORB.init();
					return global_orb.create_recursive_tc(rep_id);
				} else {
					throw new MARSHAL(
						CoreExceptionMessages.INDIRECTED_TYPECODE_NOTFOUND_MSG,
						1230242054,
						CompletionStatus.COMPLETED_NO);
				}
			} else {
				throw new MARSHAL(
					CoreExceptionMessages.INDIRECTED_TYPECODE_NOTFOUND_MSG,
					1230242054,
					CompletionStatus.COMPLETED_NO);
			}
		}
		// These kinds carry no parameters. All TypeCodes here come from the singleton ORB returned
		// by ORB.init(), not from m_orb.
		switch (kindInt) {
			case TCKind._tk_null :
			case TCKind._tk_void :
			case TCKind._tk_short :
			case TCKind._tk_long :
			case TCKind._tk_ushort :
			case TCKind._tk_ulong :
			case TCKind._tk_float :
			case TCKind._tk_double :
			case TCKind._tk_boolean :
			case TCKind._tk_char :
			case TCKind._tk_octet :
			case TCKind._tk_any :
			case TCKind._tk_TypeCode :
			case TCKind._tk_Principal :
			case TCKind._tk_longlong :
			case TCKind._tk_ulonglong :
			case TCKind._tk_wchar :
				return (ORB.init()).get_primitive_tc(TCKind.from_int(kindInt));
			case TCKind._tk_objref :
				{
					// Complex kinds are read from an encapsulation. finished() hands the position
					// after it back to this stream.
					InStreamImpl encaps = new InStreamImpl(this);
					final String rep_id = encaps.read_string();
					name = encaps.read_string();
					encaps.finished();
					result = (ORB.init()).create_interface_tc(rep_id, name);
					break;
				}
			case TCKind._tk_struct :
			case TCKind._tk_except :
				{
					InStreamImpl encaps = new InStreamImpl(this);
					final String rep_id = encaps.read_string();
					// The position is registered before the members are read so that a member can
					// refer back to this TypeCode.
					if (myPositions == null) myPositions = new RecursionPositions();
					myPositions.add(start_position, rep_id);
					name = encaps.read_string();
					final int num_members = encaps.read_ulong();
					// Each member needs at least 4 bytes for its name length, which bounds
					// num_members before the array is allocated.
					encaps.ensure_sequence_length(num_members, 4);
					final StructMember[] members = new StructMember[num_members];
					for (int i = 0; i < num_members; i++) {
						members[i] = new StructMember();
						members[i].name = encaps.read_string();
						members[i].type = encaps.unmarshal_TypeCode(myPositions);
					}
					encaps.finished();
					if (kindInt == TCKind._tk_struct)
						result = (ORB.init()).create_struct_tc(rep_id, name, members);
					else
						result = (ORB.init()).create_exception_tc(rep_id, name, members);
					break;
				}

			case TCKind._tk_union :
				{
					InStreamImpl encaps = new InStreamImpl(this);
					final String rep_id = encaps.read_string();
					if (myPositions == null) myPositions = new RecursionPositions();
					myPositions.add(start_position, rep_id);
					name = encaps.read_string();
					final TypeCode discriminant_tc = encaps.unmarshal_TypeCode(myPositions);
					discriminant_tc.kind().value();

					// The member at index default_used has a one-octet placeholder label, stored
					// as octet 0. A negative index matches no member.
					final int default_used = encaps.read_long();

					final int num_members = encaps.read_ulong();
					encaps.ensure_sequence_length(num_members, 4);
					final UnionMember[] members = new UnionMember[num_members];
					for (int i = 0; i < num_members; i++) {
						final Any l_label = ORB.init().create_any();

						if (i == default_used) {
							// the default label is marshalled as an octet
							encaps.read_octet();
							l_label.insert_octet((byte) 0);
						} else {
							l_label.read_value(encaps, discriminant_tc);
						}
						members[i] = new UnionMember();
						members[i].label = l_label;
						members[i].name = encaps.read_string();
						members[i].type = encaps.unmarshal_TypeCode(myPositions);
						members[i].type_def = null;
					}
					encaps.finished();
					result =
						(ORB.init()).create_union_tc(rep_id, name, discriminant_tc, members);
					break;
				}

			case TCKind._tk_enum :
				{
					InStreamImpl encaps = new InStreamImpl(this);
					final String rep_id = encaps.read_string();
					name = encaps.read_string();
					final int num_members = encaps.read_ulong();
					encaps.ensure_sequence_length(num_members, 4);
					final String[] members = new String[num_members];
					for (int i = 0; i < num_members; i++) {
						members[i] = encaps.read_string();
					}
					encaps.finished();
					result = (ORB.init()).create_enum_tc(rep_id, name, members);
					break;
				}
			case TCKind._tk_string :
				{
					// Bounds are read inline, without an encapsulation; 0 means unbounded.
					final int bounds = read_ulong();
					result = (ORB.init()).create_string_tc(bounds);
					break;
				}
			case TCKind._tk_wstring :
				{
					final int bounds = read_ulong();
					result = (ORB.init()).create_wstring_tc(bounds);
					break;
				}
			case TCKind._tk_sequence :
				{
					InStreamImpl encaps = new InStreamImpl(this);
					content_type = encaps.unmarshal_TypeCode(myPositions);
					final int bounds = encaps.read_ulong();
					encaps.finished();
					result =
						(ORB.init()).create_sequence_tc(bounds, content_type);
					break;
				}
			case TCKind._tk_array :
				{
					InStreamImpl encaps = new InStreamImpl(this);
					content_type = encaps.unmarshal_TypeCode(myPositions);
					final int length = encaps.read_ulong();
					encaps.finished();
					result = (ORB.init()).create_array_tc(length, content_type);
					break;
				}
			case TCKind._tk_alias :
				{
					InStreamImpl encaps = new InStreamImpl(this);
					final String rep_id = encaps.read_string();
					name = encaps.read_string();
					content_type = encaps.unmarshal_TypeCode(myPositions);
					encaps.finished();
					result =
						(ORB.init()).create_alias_tc(
							rep_id,
							name,
							content_type);
					break;
				}
			case TCKind._tk_fixed :
				{
					InStreamImpl encaps = new InStreamImpl(this);
					final short digits = encaps.read_short();
					final short scale = encaps.read_short();
					encaps.finished();
					result = (ORB.init()).create_fixed_tc(digits, scale);
					break;
				}
			case TCKind._tk_longdouble :
				{
					throw new MARSHAL(
						CoreExceptionMessages.NO_LONG_DOUBLE_MSG,
						1230242053,
						CompletionStatus.COMPLETED_NO);
				}
			case TCKind._tk_value :
				{
					InStreamImpl encaps = new InStreamImpl(this);
					final String rep_id = encaps.read_string();
					if (myPositions == null) myPositions = new RecursionPositions();
					myPositions.add(start_position, rep_id);
					name = encaps.read_string();
					final short type_modifier = encaps.read_short();
					final TypeCode concrete_base = encaps.unmarshal_TypeCode(myPositions);
					final int num_members = encaps.read_ulong();
					encaps.ensure_sequence_length(num_members, 4);
					final ValueMember[] members = new ValueMember[num_members];
					for (int i = 0; i < num_members; i++) {
						final String member_name = encaps.read_string();
						final TypeCode member_type = encaps.unmarshal_TypeCode(myPositions);
						final short access = encaps.read_short();
						String member_id = "";
						try {
							member_id = member_type.id();
						} catch (BadKind ex) {
							// member types without a repository id use an empty id
						}
						members[i] = new ValueMember(member_name, member_id, rep_id, null, member_type, null, access);
					}
					encaps.finished();
					result =
						(ORB.init()).create_value_tc(
							rep_id,
							name,
							type_modifier,
							concrete_base,
							members);
					break;
				}
			case TCKind._tk_value_box :
				{
					InStreamImpl encaps = new InStreamImpl(this);
					final String rep_id = encaps.read_string();
					name = encaps.read_string();
					content_type = encaps.unmarshal_TypeCode(myPositions);
					encaps.finished();
					result =
						(ORB.init()).create_value_box_tc(
							rep_id,
							name,
							content_type);
					break;
				}
			case TCKind._tk_native :
				{
					InStreamImpl encaps = new InStreamImpl(this);
					final String rep_id = encaps.read_string();
					name = encaps.read_string();
					encaps.finished();
					result = (ORB.init()).create_native_tc(rep_id, name);
					break;
				}
			case TCKind._tk_abstract_interface :
				{
					InStreamImpl encaps = new InStreamImpl(this);
					final String rep_id = encaps.read_string();
					name = encaps.read_string();
					encaps.finished();
					result =
						(ORB.init()).create_abstract_interface_tc(
							rep_id,
							name);
					break;
				}

			default :
				{
					throw new MARSHAL(
						CoreExceptionMessages.FAILED_TO_READ_TYPECODE_MSG,
						1230242077,
						CompletionStatus.COMPLETED_NO);
				}
		}
		return result;

	}

	private final ValueHandler value_handler() {
		// Created on first use and kept for the life of the stream.
		if (m_value_handler == null) {
			m_value_handler = Util.createValueHandler();
		}
		return m_value_handler;
	}

	/**
	 * Same contract as char_canonical_encoding, applied to wchar and wstring.
	 */
	protected String wchar_canonical_encoding(BooleanHolder p_unchanged) {
		p_unchanged.value = true;
		return null;
	}
}
