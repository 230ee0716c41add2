/*
 * Adapts a Windows I/O completion port to the util.concurrent Channel interface through native
 * calls in Win32IO. put posts an item to the port; take removes one with no time limit, and poll
 * removes one with a timeout.
 */
package com.gallerel.common.io;

import EDU.oswego.cs.dl.util.concurrent.Channel;

import java.io.IOException;

//
// Wraps a Win32 IO completion port into a Channel interface
//

class Win32IOCompletionChannel implements Channel
{
   /**
    * Port handle from createIOPort, shared by every channel call and closed only in finalize.
    */
   private int m_completion_handle;
   /**
    * Passed by take as the wait time; -1 as an int equals the Windows INFINITE wait value.
    */
   private static int INFINITE = -1;

   public Win32IOCompletionChannel () throws IOException
      { m_completion_handle = Win32IO.createIOPort ();  }

   protected void finalize ()
      { Win32IO.closeIOPort (m_completion_handle);  }

   public static void main (String[] args)
   {
      try
         {
            Channel completion_port = new Win32IOCompletionChannel ();

            for (int i = 0; i < 100; i++)
               { completion_port.put (new String ("Iteration # " + i)); }

            for (int i = 0; i < 100; i++)
               { System.out.println (completion_port.take ()); System.gc (); }
         }

      catch (Exception e)
         {
            e.printStackTrace ();
            System.out.println (e);
         }
   }

   public Object peek () { return null; }
   public boolean offer (Object item, long how_long) throws InterruptedException  { return false; }
   public void put (Object item)  throws InterruptedException { Win32IO.postToIOPort (m_completion_handle, item); }
   /**
    * The long timeout is narrowed to int, so only values up to Integer.MAX_VALUE keep their
    * meaning.
    */
   public Object poll (long how_long) throws InterruptedException { return  Win32IO.getFromIOPort (m_completion_handle, (int)how_long); }
   public Object take ()  throws InterruptedException { return  Win32IO.getFromIOPort (m_completion_handle, INFINITE); }
   void registerFileHandle (int file_handle)  throws IOException  { Win32IO.registerHandleWithIOPort (m_completion_handle, file_handle); }
   public String toString() { return "Win32IOCompletionChannel"; }
}
