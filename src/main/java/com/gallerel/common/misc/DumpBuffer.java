/*
 * Formats a byte range as a text dump, eight bytes per line. Each line holds the starting index,
 * the bytes as unsigned decimals in two groups of four, then the same bytes as characters. The
 * four-argument dump_buffer does all the work; the shorter overloads supply a default prefix and
 * offset 0, and to_padded_dec produces the fixed-width numbers. Every line ends with a newline,
 * and an empty range gives an empty string.
 */
package com.gallerel.common.misc;

//-----------------------------------------------------------------------------
// DumpBuffer
//
//-----------------------------------------------------------------------------
public class DumpBuffer {
    //-------------------------------------------------------------------------
    // DumpBuffer   Constructor
    //-------------------------------------------------------------------------
    private DumpBuffer() {
        // With the default DebugAssertor this prints a stack trace and exits the process, so the
        // class is used only through its static methods.
        Assertor.assert_( false );
    }
    
    //-------------------------------------------------------------------------
    // dump_buffer
    //-------------------------------------------------------------------------
    public static String dump_buffer( String p_prefix,
                                      byte   p_buffer[],
                                      int    p_offset,
                                      int    p_length ) {
        int i = 0;
        StringBuffer    dump_string = new StringBuffer( "" );
        
        // Clips the range to the end of the buffer. For a 10-byte buffer, offset 6 and length 8
        // become length 4. Offset 12 gives length -2, so the end is 10 and no row is produced.
        if ( p_offset + p_length > p_buffer.length )
            p_length = p_buffer.length - p_offset;
    
        for ( i=p_offset; i<(p_offset+p_length); i+=8 ) {
            int j = 0;
            StringBuffer    printable = new StringBuffer();
            // The label is the absolute buffer index i, zero-padded to four digits. Past 9999 it
            // grows wider instead of being cut.
            StringBuffer    dec_string = new
                StringBuffer( to_padded_dec( i, 4, '0' ) + "   " );
            boolean skipped_empty_string = true;
            
            // Two passes of four bytes each; the first check stops a second group when the row's
            // bytes run out after the first.
            for ( j=i; j<(i+8); j+=4 ) {
                int k = j;
                if ( j >= p_offset + p_length )
                    break;
                for ( k=j; k<(j+4); ++k ) {
                    if ( k >= p_offset + p_length )
                        break;
                    // Bytes are signed, so values 128 to 255 arrive negative, fall below 32 and
                    // print as '.' like control bytes.
                    if ( p_buffer[k] < 32 || p_buffer[k] >= 128 )
                        printable.append( '.' ); // could be unprintable...
                    else
                        printable.append( (char) p_buffer[k] );
                }
                dec_string.append( " " );
                // Adding 256 to negative bytes shows them unsigned: -1 becomes 255 and -128
                // becomes 128. Width 4 right-aligned leaves at least one space between values.
                dec_string.append( to_padded_dec( p_buffer[j] >= 0
                                                  ? p_buffer[j]
                                                  : 256 + p_buffer[j],
                                                  4, ' ' ) );
                // These breaks leave the whole group loop, not just this group, which is harmless
                // because the end of the range has been reached.
                if ( j + 1 >= p_offset + p_length )
                    break;
                dec_string.append( to_padded_dec( p_buffer[j+1] >= 0
                                                  ? p_buffer[j+1]
                                                  : 256 + p_buffer[j+1],
                                                  4, ' ' ) );
                if ( j + 2 >= p_offset + p_length )
                    break;
                dec_string.append( to_padded_dec( p_buffer[j+2] >= 0
                                                  ? p_buffer[j+2]
                                                  : 256 + p_buffer[j+2],
                                                  4, ' ' ) );
                if ( j + 3 >= p_offset + p_length )
                    break;
                dec_string.append( to_padded_dec( p_buffer[j+3] >= 0
                                                  ? p_buffer[j+3]
                                                  : 256 + p_buffer[j+3],
                                                  4, ' ' ) );
            }
            
            // A full row is 7 label characters plus two groups of 1+16, that is 41, so padding to
            // 47 puts the character column in the same place even on a short last row.
            while ( dec_string.length() < 47 )
                dec_string.append( " " );
            
            // Bytes {72, 105, -1} at offset 0 give the prefix, then "0000      72 105 255" padded
            // to 47, then "Hi.".
            dump_string.append( p_prefix );
            dump_string.append( dec_string.toString() );
            dump_string.append( printable.toString() );
            dump_string.append( "\n" );
        } // end for i
        
        return ( dump_string.toString() );
    } // dump_buffer( String, byte[], int, int )
    
    
    //-------------------------------------------------------------------------
    // dump_buffer
    //-------------------------------------------------------------------------
    public static String dump_buffer(byte p_buffer[]) {
      // Whole array with the default prefix.
      return dump_buffer("--  dump: ", p_buffer, 0, p_buffer.length);
    }
    
    
    //-------------------------------------------------------------------------
    // dump_buffer
    //-------------------------------------------------------------------------
    public static String dump_buffer(byte   p_buffer[],
                                      int    p_length ) {
      // Offset 0; a length past the end of the array is clipped by the main method.
      return dump_buffer("--  dump: ", p_buffer, 0, p_length);
    }
    
    
    //-------------------------------------------------------------------------
    // dump_buffer
    //-------------------------------------------------------------------------
    public static String dump_buffer(byte   p_buffer[],
                                      int    p_offset,
                                      int    p_length ) {
      return dump_buffer("--  dump: ", p_buffer, p_offset, p_length);
    }
    
    
    //-------------------------------------------------------------------------
    // to_padded_dec
    //-------------------------------------------------------------------------
    private static String to_padded_dec(int val, int ndigits, char pad) {
        String s = Integer.toString(val);
        // Pads on the left only; a value longer than ndigits is kept whole.
        while (s.length() < ndigits) {
            s = pad + s;
        }
        return s;
    }

    //-------------------------------------------------------------------------
    // to_padded_hex
    //-------------------------------------------------------------------------
    private static String to_padded_hex(int p_value, int p_ndigits, char p_pad) {
        // Integer.toHexString treats a negative value as unsigned 32-bit, so -1 gives "ffffffff",
        // wider than small widths.
        String s = Integer.toHexString(p_value);
        while (s.length() < p_ndigits)
          s = p_pad + s;
        return s;
    }

}
