/*
 * Implements the ORB's output stream type so that every write, flush and close returns without
 * storing or forwarding anything. Only orb() carries state, returning the ORB given to the
 * constructor. The two operations that would need recorded data, creating an input stream and
 * reporting the current indirection position, throw NO_IMPLEMENT instead. Nothing written to this
 * stream can be read back.
 */
package com.gallerel.corba.giop;

public class DiscardingOutStreamImpl extends com.gallerel.corba.IT_CORBA.OutStream
{

   /* Implementation */
   public DiscardingOutStreamImpl(org.omg.CORBA.ORB orb)
   {
      // The only stored state; it is not checked, so orb() returns whatever was passed, null
      // included.
      m_orb = orb;
   }

   public void close()
      throws java.io.IOException
   {
   }

   /**
    * Pairs with start_octet_seq; both do nothing, so the size is ignored.
    */
   public void commit_octet_seq(int size)
   {
   }

   public org.omg.CORBA.portable.InputStream create_input_stream()
   {
      // There are no bytes to read back, so asking for an input stream fails with COMPLETED_NO,
      // signalling the call did nothing.
      throw new org.omg.CORBA.NO_IMPLEMENT(1230242313, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
   }

   public int current_indirection()
   {
      // No position is tracked, so there is no offset to report for an indirection.
      throw new org.omg.CORBA.NO_IMPLEMENT(1230242313, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
   }

   public void flush()
   {
   }

   public org.omg.CORBA.ORB orb()
   {
      return m_orb;
   }
       
   /**
    * Leaves all three holders untouched, so a caller that reads them afterwards sees whatever
    * values they held before the call.
    */
   public void start_octet_seq(int size, org.omg.CORBA.OctetSeqHolder holder,
                               org.omg.CORBA.IntHolder start_holder, org.omg.CORBA.IntHolder end_holder)
   {       
   }

   public String toString()
   {
      return "DiscardingOutStreamImpl";
   }

   public void write(int b)
      throws java.io.IOException
   {       
   }

   public void write(byte[] b)
      throws java.io.IOException
   {       
   }

   /**
    * The start and end bounds are never checked, so out-of-range values raise no error here.
    */
   public void write(byte[] b, int start, int end)
      throws java.io.IOException
   {       
   }
 
   public void write_Context(org.omg.CORBA.Context ctx,
                             org.omg.CORBA.ContextList cl)
   {
   }

   public void write_Object(org.omg.CORBA.Object value)
   {
   }

   public void write_Principal(org.omg.CORBA.Principal principal)
   {
   }

   public void write_TypeCode(org.omg.CORBA.TypeCode type)
   {
   }

   public void write_abstract_interface(org.omg.CORBA.Object value)
   {
   }

   /**
    * The any is not inspected, so its type code and contents are never walked, and a null any is
    * accepted.
    */
   public void write_any(org.omg.CORBA.Any any)
   {
   }

   public void write_boolean(boolean value)
   {
   }

   public void write_boolean_array(boolean[] value, int start, int end)
   {
   }

   public void write_char(char value)
   {
   }

   public void write_char_array(char[] value, int start, int end)
   {
   }

   public void write_double(double value)
   {
   }

   public void write_double_array(double[] value, int start, int end)
   {
   }

   public void write_fixed(java.math.BigDecimal value)
   {
   }

   public void write_float(float value)
   {
   }

   public void write_float_array(float[] value, int start, int end)
   {
   }

   public void write_long(int value)
   {
   }

   public void write_long_array(int[] value, int start, int end)
   {
   }

   public void write_longdouble(com.gallerel.corbax.LongDouble value)
   {
   }

   public void write_longdouble_array(com.gallerel.corbax.LongDouble[] value, int start, int end)
   {
   }

   public void write_longlong(long value)
   {
   }

   public void write_longlong_array(long[] value, int start, int end)
   {
   }

   public void write_octet(byte value)
   {
   }

   public void write_octet_array(byte[] value, int start, int end)
   {
   }

   public void write_short(short value)
   {
   }

   public void write_short_array(short[] value, int start, int end)
   {
   }

   /**
    * The streamable's own _write is not called, so any nested writes it would make never happen.
    */
   public void write_streamable(org.omg.CORBA.portable.Streamable streamable)
   {
   }

   public void write_string(String value)
   {
   }

   public void write_ulong(int value)
   {
   }

   public void write_ulong_array(int[] value, int start, int end)
   {
   }

   public void write_ulonglong(long value)
   {
   }

   public void write_ulonglong_array(long[] value, int start, int end)
   {
   }

   public void write_ushort(short value)
   {
   }

   public void write_ushort_array(short value[], int start, int end)
   {
   }

   /**
    * None of the value overloads writes a header or records the value for sharing.
    */
   public void write_value(java.io.Serializable value)
   {
   }

   public void write_value(java.io.Serializable value, java.lang.Class clazz)
   {
   }

   public void write_value(java.io.Serializable value, String repository_id)
   {
   }

   public void write_value(java.io.Serializable value, org.omg.CORBA.portable.BoxedValueHelper helper)
   {
   }

   public void write_wchar(char value)
   {
   }

   public void write_wchar_array(char[] value, int start, int end)
   {
   }

   /**
    * As with every other write method, a null argument is accepted because nothing is
    * dereferenced.
    */
   public void write_wstring(String value)
   {       
   }
       
   /* Data Members */
   private org.omg.CORBA.ORB m_orb;
}
