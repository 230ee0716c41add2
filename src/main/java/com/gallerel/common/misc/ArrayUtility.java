package com.gallerel.common.misc;

/**
 * Provides utility functions for manipulating arrays of various sorts.
 *
 */
abstract public class ArrayUtility {


    //
    // Members
    //
    
    private static final String NULL_ARRAY = "[*null*]";


    //
    // Public Methods
    //

    /**
     * Converts an Object array (may be a sub-array) into a String
     *
     * @param p_array  An Object (array) to be converted into String
     * @return  A non-null String representative of the contents of
     *          this array.
     */
    public static String arrayToString(Object p_array) {
        // Assume an array
        if (p_array instanceof Object[])
            return arrayToString((Object[]) p_array);
        else if (p_array instanceof byte[])
            return arrayToString((byte[]) p_array);
        else if (p_array instanceof char[])
            return arrayToString((char[]) p_array);
        else if (p_array instanceof double[])
            return arrayToString((double[]) p_array);
        else if (p_array instanceof float[])
            return arrayToString((float[]) p_array);
        else if (p_array instanceof int[])
            return arrayToString((int[]) p_array);
        else if (p_array instanceof long[])
            return arrayToString((long[]) p_array);
        else if (p_array instanceof short[])
            return arrayToString((short[]) p_array);
        else if (p_array instanceof boolean[])
            return arrayToString((boolean[]) p_array);
        else
            return NULL_ARRAY;
    }


    //
    // Public Methods
    //
    
    //------------------------------------------------------------------------
    // arrayToString( byte[] )
    //------------------------------------------------------------------------
    /**
     * Converts a byte array into a String and returns the result.
     *
     * @param p_array A byte array to be converted into a String.
     *
     * @return A non-null String that represents the contents of
     * <code>p_array</code>.
     */
    public static String arrayToString( byte[] p_array ) {
        if ( p_array != null ) {
            // Each element is turned into text first so the String[] version does the bracketing.
            String[]    sa = new String[ p_array.length ];
            for ( int i = 0; i < p_array.length; ++i ) {
                // Bytes print signed, so 0xFF shows as -1.
                sa[i] = Byte.toString( p_array[i] );
            }
            return ( arrayToString( sa ) );
        } else
            return ( NULL_ARRAY );
    } // arrayToString( byte[] )


    //------------------------------------------------------------------------
    // arrayToString( char[] )
    //------------------------------------------------------------------------
    /**
     * Converts a char array into a String and returns the result.
     *
     * @param p_array A char array to be converted into a String.
     *
     * @return A non-null String that represents the contents of
     * <code>p_array</code>.
     */
    public static String arrayToString( char[] p_array ) {
        if ( p_array != null ) {
            String[]    sa = new String[ p_array.length ];
            for ( int i = 0; i < p_array.length; ++i ) {
                sa[i] = String.valueOf( p_array[i] );
            }
            return ( arrayToString( sa ) );
        } else
            return ( NULL_ARRAY );
    } // arrayToString( char[] )


    //------------------------------------------------------------------------
    // arrayToString( double[] )
    //------------------------------------------------------------------------
    /**
     * Converts a double array into a String and returns the result.
     *
     * @param p_array A double array to be converted into a String.
     *
     * @return A non-null String that represents the contents of
     * <code>p_array</code>.
     */
    public static String arrayToString( double[] p_array ) {
        if ( p_array != null ) {
            String[]    sa = new String[ p_array.length ];
            for ( int i = 0; i < p_array.length; ++i ) {
                sa[i] = String.valueOf( p_array[i] );
            }
            return ( arrayToString( sa ) );
        } else
            return ( NULL_ARRAY );
    } // arrayToString( double[] )


    //------------------------------------------------------------------------
    // arrayToString( float[] )
    //------------------------------------------------------------------------
    /**
     * Converts a float array into a String and returns the result.
     *
     * @param p_array A float array to be converted into a String.
     *
     * @return A non-null String that represents the contents of
     * <code>p_array</code>.
     */
    public static String arrayToString( float[] p_array ) {
        if ( p_array != null ) {
            String[]    sa = new String[ p_array.length ];
            for ( int i = 0; i < p_array.length; ++i ) {
                sa[i] = String.valueOf( p_array[i] );
            }
            return ( arrayToString( sa ) );
        } else
            return ( NULL_ARRAY );
    } // arrayToString( float[] )


    //------------------------------------------------------------------------
    // arrayToString( int[] )
    //------------------------------------------------------------------------
    /**
     * Converts an array of ints into a String and returns the result.
     *
     * @param p_array An int[] to be converted into a String.
     *
     * @return A non-null String that represents the contents of
     * <code>p_array</code>.
     */
    public static String arrayToString( int[] p_array ) {
        if ( p_array != null ) {
            String[]    sa = new String[ p_array.length ];
            for ( int i = 0; i < p_array.length; ++i ) {
                sa[i] = String.valueOf( p_array[i] );
            }
            return ( arrayToString( sa ) );
        } else
            return ( NULL_ARRAY );
    } // arrayToString( int[] )


    //------------------------------------------------------------------------
    // arrayToString( long[] )
    //------------------------------------------------------------------------
    /**
     * Converts an array of longs into a String and returns the result.
     *
     * @param p_array A long[] to be converted into a String.
     *
     * @return A non-null String that represents the contents of
     * <code>p_array</code>.
     */
    public static String arrayToString( long[] p_array ) {
        if ( p_array != null ) {
            String[]    sa = new String[ p_array.length ];
            for ( int i = 0; i < p_array.length; ++i ) {
                sa[i] = String.valueOf( p_array[i] );
            }
            return ( arrayToString( sa ) );
        } else
            return ( NULL_ARRAY );
    } // arrayToString( long[] )


    /**
     * Converts an Object array (may be a sub-array) into a String
     *
     * @param p_array  An Object array to be converted into String
     * @return  A non-null String representative of the contents of
     *          this array.
     */
    public static String arrayToString(Object[] p_array) {
        if (p_array != null) {
            String[] sa = new String[p_array.length];
            for (int i=0 ; i < p_array.length ; i++) {
                if (p_array[i] != null) {
                    if (p_array[i].getClass().isArray()) {
                        // Nested arrays are rendered recursively in the same bracket form.
                        sa[i] = arrayToString(p_array[i]);
                    }
                    else {
                        // String.valueOf gives the element's toString for non-array objects.
                        sa[i] = String.valueOf(p_array[i]);
                    }
                }
                else {
                    // Null elements print as *null* so they stay visible in the output.
                    sa[i] = "*null*";
                }
            }
            return arrayToString(sa);
        }
        else {
            return NULL_ARRAY;
        }
    }


    /**
     * Converts a String array (may be a sub-array) into a String
     *
     * @param p_array  A String array to be converted into String
     * @return  A String representative of the contents of this array.
     */
    public static String arrayToString(String[] p_array) {
        // Elements are joined with ", " inside brackets; {"a", null} gives "[a, *null*]" and an
        // empty array gives "[]".
        String ret = "";
        if (p_array != null) {
            ret = "[";
            for (int i=0 ; i < p_array.length ; i++) {
                if (p_array[i] != null) {
                    ret += p_array[i];
                }
                else {
                    ret += "*null*";
                }
                if (i < p_array.length - 1) {
                    ret += ", ";
                }
            }
            ret += "]";
        }
        else {
            // A null array gives the marker [*null*] instead of null.
            ret = NULL_ARRAY;
        }
        return ret;
    }

    //------------------------------------------------------------------------
    // arrayToString( short[] )
    //------------------------------------------------------------------------
    /**
     * Converts an array of shorts into a String and returns the result.
     *
     * @param p_array A short[] to be converted into a String.
     *
     * @return A non-null String that represents the contents of
     * <code>p_array</code>.
     */
    public static String arrayToString( short[] p_array ) {
        if ( p_array != null ) {
            String[]    sa = new String[ p_array.length ];
            for ( int i = 0; i < p_array.length; ++i ) {
                sa[i] = Short.toString( p_array[i] );
            }
            return ( arrayToString( sa ) );
        } else
            return ( NULL_ARRAY );
    } // arrayToString( short[] )

    //------------------------------------------------------------------------
    // arrayToString( boolean[] )
    //------------------------------------------------------------------------
    /**
     * Converts an array of booleans into a String and returns the result.
     *
     * @param p_array A boolean[] to be converted into a String.
     *
     * @return A non-null String that represents the contents of
     * <code>p_array</code>.
     */
    public static String arrayToString( boolean[] p_array ) {
        if ( p_array != null ) {
            String[]    sa = new String[ p_array.length ];
            for ( int i = 0; i < p_array.length; ++i ) {
                sa[i] = String.valueOf(p_array[i]);
            }
            return ( arrayToString( sa ) );
        } else
            return ( NULL_ARRAY );
    } // arrayToString( boolean[] )
  

    /**
     * Returns a String representation of this instance
     *
     * @return  A non-null String representation of this instance
     */
    public String toString() {
        // Same text for every instance.
        return "ArrayUtility";
    }


}
