/*
 * Client-side proxy for ConfigRepository. Each operation loops until it returns or throws. When
 * the object is not local, it sends a request with _request and _invoke, decodes any result and
 * releases the reply. When the object is local, it calls the servant directly between
 * _servant_preinvoke and _servant_postinvoke. A RemarshalException or a null servant leaves the
 * loop body without returning, so the call is attempted again. An application exception in the
 * reply becomes UNKNOWN.
 */
package com.gallerel.corba.IT_CFR;

public class _ConfigRepositoryStub 
   extends org.omg.CORBA.portable.ObjectImpl 
   implements ConfigRepository
{
   /**
    * returns the names of the interfaces supported by this object.
    * @return an array with the repository ids.
    */
   public String[] _ids()
   {
      // Returns the static _interfaces array, which holds the single ConfigRepository repository
      // id.
      return _interfaces;
   }

   /**
    * Passed to _servant_preinvoke as the type that a local servant is expected to implement.
    */
   public final static Class _opsClass = 
      com.gallerel.corba.IT_CFR.ConfigRepositoryOperations.class;
   public final static String[] _interfaces = 
   {
      "IDL:IT_CFR/ConfigRepository:1.0"
   };
 public com.gallerel.corba.IT_CFR.ConfigScope get_root_scope()
      {
         // The loop ends only by return or throw; an empty RemarshalException catch or a null
         // servant sends control round for another attempt, and _is_local is checked again each
         // time.
         while(true)
         {
            if(!this._is_local())
            {
            try
            {
               org.omg.CORBA.portable.InputStream $in = null;
               try 
               {
                  // The second argument, true, asks for a reply, which _invoke returns as the
                  // input stream.
                  org.omg.CORBA.portable.OutputStream $out = 
                     _request( "get_root_scope",true);
                  $in = _invoke( $out );

                  com.gallerel.corba.IT_CFR.ConfigScope $result =
                     com.gallerel.corba.IT_CFR.ConfigScopeHelper.read( $in );
               return $result;

               }
               catch( org.omg.CORBA.portable.RemarshalException remarshalException )
               {
               }
               catch( org.omg.CORBA.portable.ApplicationException applicationException )
               {
                  // Any user exception in the reply is turned into UNKNOWN, and its repository id
                  // is kept in the message.
                  String id = applicationException.getId();
                  throw new org.omg.CORBA.UNKNOWN( 
                     "Unexpected User Exception;" + id );
               }
               finally
               {
                  // Runs on every exit, including after the return; $in is still null if _invoke
                  // did not return.
                  this._releaseReply( $in );
               }
            }
            catch( org.omg.CORBA.SystemException systemException )
            {
               // System exceptions are rethrown unchanged.
               throw systemException;
            }
         }
            else
            {
            // This is the local path; a null ServantObject means no servant was handed out, so the
            // loop tries again.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("get_root_scope",_opsClass);
           if (so == null)
                 continue;
           ConfigRepositoryOperations servantOp =
                 (ConfigRepositoryOperations) so.servant;
            try
              {
                 return servantOp.get_root_scope();
              }
            finally
              {
                  // Each preinvoke that returns a servant is paired with this postinvoke, even
                  // when the servant throws.
                  _servant_postinvoke(so);
               }
            }
         }
      }

 public void shutdown()
      {
         while(true)
         {
            if(!this._is_local())
            {
            try
            {
               org.omg.CORBA.portable.InputStream $in = null;
               try 
               {
                  org.omg.CORBA.portable.OutputStream $out = 
                     _request( "shutdown",true);
                  $in = _invoke( $out );

               // Returns as soon as _invoke succeeds, since there is no result to decode.
               return ;

               }
               catch( org.omg.CORBA.portable.RemarshalException remarshalException )
               {
               }
               catch( org.omg.CORBA.portable.ApplicationException applicationException )
               {
                  String id = applicationException.getId();
                  throw new org.omg.CORBA.UNKNOWN( 
                     "Unexpected User Exception;" + id );
               }
               finally
               {
                  this._releaseReply( $in );
               }
            }
            catch( org.omg.CORBA.SystemException systemException )
            {
               throw systemException;
            }
         }
            else
            {
            // Same local path as get_root_scope: a null result retries, and postinvoke always
            // follows the servant call.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("shutdown",_opsClass);
           if (so == null)
                 continue;
           ConfigRepositoryOperations servantOp =
                 (ConfigRepositoryOperations) so.servant;
            try
              {
                  servantOp.shutdown();
                  return;
              }
            finally
              {
                  _servant_postinvoke(so);
               }
            }
         }
      }
}
