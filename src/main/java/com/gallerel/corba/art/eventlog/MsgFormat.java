/*
 * Expands a message template: each %N marker becomes the N-th Any parameter, rendered according to
 * its TypeCode kind, and %% becomes a literal percent sign. Plain text collects in msgPart and
 * moves into outOfBand each time a marker is reached. Whatever text remains after the last marker
 * is appended at the end.
 */
package com.gallerel.corba.art.eventlog;

import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import org.omg.CORBA.Any;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;

class MsgFormat extends LocalObject {

  public MsgFormat()
  {
  }

  /**
   * For example, "disk %0 at %1%%" with a string "sda" and a long 5 gives "disk sda at 5%".
   */
  public static String format_message(String msg, Any[] params)
  {
    String outOfBand = new String();
    String msgPart = new String();
    char[] charArray = msg.toCharArray();

    for( int i = 0; i < charArray.length; i++ ){
      if( charArray[i] == '%' ){
	// %% means format the % character
	//
	if( charArray[i+1] == '%' ){
	  msgPart = new StringBuffer(msgPart).append('%').toString();
	  i++;
	}
	 else {
	   // Tag the out-of-band characters and process the token
	   //
	   outOfBand = new StringBuffer(outOfBand).append(msgPart).toString();
	   msgPart = ""; // reset the message part
	   String varNum = new String();
	   int j = i + 1;
	   // Reads every consecutive digit after '%'; for "%12x", varNum becomes "12" and j stops on
	   // 'x', which the later i = j - 1 makes the next character scanned.
	   while( j < charArray.length  && (charArray[j] >= '0' && charArray[j] <= '9') )
	     varNum =  new StringBuffer(varNum).append(charArray[j++]).toString();

	   // When '%' is followed by a character that is neither a digit nor '%', varNum is empty and
	   // parseInt throws NumberFormatException.
	   int index = Integer.parseInt(varNum);
	   // An index past the end of params is written as "??" and consumes no parameter.
	   if( index < params.length ){ TCKind tck = params[index].type().kind();
	   switch(tck.value()){
	   case TCKind._tk_short:
                        {
				short x = params[index].extract_short();
				outOfBand =  new StringBuffer(outOfBand).append(x).toString();
			}
			break;
	   case TCKind._tk_long:
			{
				int x = params[index].extract_long();
				outOfBand =  new StringBuffer(outOfBand).append(x).toString();
			}
			break;
	   case TCKind._tk_ushort:
			{
				// Unsigned values are masked into a wider type, so a ushort holding -1 prints
				// 65535 and a ulong holding -1 prints 4294967295.
				int x = params[index].extract_ushort() & 0xFFFF;
				outOfBand =  new StringBuffer(outOfBand).append(x).toString();
			}
			break;
	   case TCKind._tk_ulong:
			{
				long x = params[index].extract_ulong() & 0xFFFFFFFFL;
				outOfBand =  new StringBuffer(outOfBand).append(x).toString();
			}
			break;
	   case TCKind._tk_float:
			{
				float x = params[index].extract_float();
				outOfBand =  new StringBuffer(outOfBand).append(x).toString();
			}
			break;
	   case TCKind._tk_double:
			{
				double x = params[index].extract_double();
				outOfBand =  new StringBuffer(outOfBand).append(x).toString();
			}
			break;
	   case TCKind._tk_boolean:
			{
				boolean x = params[index].extract_boolean();
				outOfBand =  new StringBuffer(outOfBand).append(x).toString();
			}
			break;
	   case TCKind._tk_char:
			{
				char x = params[index].extract_char();
				outOfBand = new StringBuffer(outOfBand).append(x).toString();
			}
			break;
	   case TCKind._tk_octet:
			{
				// Octets are appended as signed bytes, so 0xFF prints as -1.
				byte x = params[index].extract_octet();
				outOfBand =  new StringBuffer(outOfBand).append(x).toString();
			}
			break;
	   case TCKind._tk_string:
			{
				String x = params[index].extract_string();
				outOfBand =  new StringBuffer(outOfBand).append(x).toString();
				}
			break;
	   case TCKind._tk_except:
			{
                // Exception parameters are extracted as a CORBA SystemException and printed with
                // the exception's toString.
                SystemException obj = SystemExceptionStreamable.extract(params[index]);
				outOfBand =  new StringBuffer(outOfBand).append(obj).toString();
			}
			break;
	   // Any kind not listed above is shown as "??".
	   default:
			outOfBand =  new StringBuffer(outOfBand).append("??").toString();
	   }
	   }
	   else 
	     outOfBand = new StringBuffer(outOfBand).append("??").toString();

	   // Re-Sync
	   //
	   i = j - 1;
	 }
       }
      else { msgPart =  new StringBuffer(msgPart).append(charArray[i]).toString(); }
    }
    return new StringBuffer(outOfBand).append(msgPart).toString();
  }

  public String toString()
  {
    return "MsgFormat";
  }

}
