/*
 * Client-side proxy for a CORBA event channel factory: each public method either sends a two-way
 * GIOP request through the ORB or, when the target lives in the same ORB, calls the servant
 * directly. Every operation uses the same retry loop. The remote path marshals the arguments,
 * invokes, and unmarshals the result followed by any out parameter. It turns known user-exception
 * reply IDs into typed exceptions and others into UNKNOWN. The local path obtains a servant with
 * _servant_preinvoke, casts it to the operations interface loaded once in the static initializer,
 * and always pairs the call with _servant_postinvoke.
 */
package com.gallerel.corba.IT_NotifyChannelAdmin;

import com.gallerel.corba.IT_NotificationAdmin.Manager;
import com.gallerel.corba.IT_NotificationAdmin.ManagerHelper;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CosNotification.AdminPropertiesHelper;
import org.omg.CosNotification.Property;
import org.omg.CosNotification.QoSPropertiesHelper;
import org.omg.CosNotification.UnsupportedAdmin;
import org.omg.CosNotification.UnsupportedAdminHelper;
import org.omg.CosNotification.UnsupportedQoS;
import org.omg.CosNotification.UnsupportedQoSHelper;
import org.omg.CosNotifyChannelAdmin.ChannelIDHelper;
import org.omg.CosNotifyChannelAdmin.ChannelIDSeqHelper;
import org.omg.CosNotifyChannelAdmin.ChannelNotFound;
import org.omg.CosNotifyChannelAdmin.ChannelNotFoundHelper;

/**
 * Implements both the standard notification factory interface and the vendor extension with ping,
 * so one reference can be narrowed and used as either.
 */
public class _EventChannelFactoryStub extends ObjectImpl implements com.gallerel.corba.IT_NotifyChannelAdmin.EventChannelFactory, org.omg.CosNotifyChannelAdmin.EventChannelFactory, com.gallerel.corba.IT_NotifyChannelAdmin.Pingable {
   /**
    * Expected servant type passed to _servant_preinvoke on every local call; it is set once in the
    * static initializer.
    */
   public static final Class _opsClass;
   /**
    * Repository IDs this stub reports through _ids(); the ORB's type checks on the reference
    * compare against these strings.
    */
   public static final String[] _interfaces = new String[]{"IDL:omg.org/CosNotifyChannelAdmin/EventChannelFactory:1.0", "IDL:iona.com/IT_NotifyChannelAdmin/Pingable:1.0", "IDL:iona.com/IT_NotifyChannelAdmin/EventChannelFactory:1.0"};
   /**
    * Cache for the loaded operations class; the static initializer fills it on first load.
    */
   static Class eventChannelFactoryOperationsClass;

   /**
    * Returns the shared static array itself rather than a copy.
    */
   public String[] _ids() {
      return _interfaces;
   }

   /**
    * Converts a checked ClassNotFoundException into a NoClassDefFoundError, so a missing
    * operations class fails class initialization instead of surfacing later at call time.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Creates a channel and returns its reference, writing the new channel's numeric ID into
    * channelId; the holder is written only on success.
    */
   public org.omg.CosNotifyChannelAdmin.EventChannel create_channel(Property[] initialQoS, Property[] initialAdmin, IntHolder channelId) throws UnsupportedQoS, UnsupportedAdmin {
      org.omg.CosNotifyChannelAdmin.EventChannel channel = null;

      // The outer loop alternates between paths until one returns or throws: a remarshal retry
      // goes back to the locality check, and a null servant from preinvoke does the same, so the
      // call may switch from local to remote between attempts.
      while(true) {
         while(!this._is_local()) {
            InputStream in = null;

            try {
               // The true flag asks for a response, making this a two-way request whose reply is
               // read by _invoke.
               OutputStream out = this._request("create_channel", true);
               // Arguments must be written in the order the operation declares them, QoS before
               // admin properties, or the server will decode them wrongly.
               QoSPropertiesHelper.write(out, initialQoS);
               AdminPropertiesHelper.write(out, initialAdmin);
               in = this._invoke(out);
               // The reply carries the return value first and the out parameter after it, so this
               // read order is fixed; if the second read fails, channelId keeps its old value.
               channel = org.omg.CosNotifyChannelAdmin.EventChannelHelper.read(in);
               channelId.value = ChannelIDHelper.read(in);
               return channel;
            } catch (RemarshalException e) {
               // retry the request
            } catch (ApplicationException e) {
               // A user exception reply is identified only by its repository ID string, which is
               // matched against each helper's ID before the body is decoded from the reply
               // stream.
               String id = e.getId();
               if (id.equals(UnsupportedQoSHelper.id())) {
                  throw UnsupportedQoSHelper.read(e.getInputStream());
               }

               if (id.equals(UnsupportedAdminHelper.id())) {
                  throw UnsupportedAdminHelper.read(e.getInputStream());
               }

               // Any user exception the operation does not declare becomes a system exception
               // carrying the received ID, so callers never see an untyped ApplicationException.
               throw new UNKNOWN("Unexpected User Exception;" + id);
            } finally {
               // Runs on success, on retry and on every thrown exception, so the reply stream is
               // handed back to the ORB before the next attempt.
               this._releaseReply(in);
            }
         }

         // Asks the ORB for a colocated servant; a null result means local dispatch is not
         // possible right now, and the loop tries again.
         ServantObject servantObject = this._servant_preinvoke("create_channel", _opsClass);
         if (servantObject != null) {
            try {
               // The servant fills channelId itself, so the stub does no marshalling on this path.
               channel = ((EventChannelFactoryOperations)servantObject.servant).create_channel(initialQoS, initialAdmin, channelId);
               return channel;
            } finally {
               // Must follow every successful preinvoke, even when the servant throws, to end the
               // local dispatch the ORB started.
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Same flow as create_channel, with the channel name sent first; a name already in use is
    * reported through ChannelAlreadyExists.
    */
   public org.omg.CosNotifyChannelAdmin.EventChannel create_named_channel(String name, Property[] initialQoS, Property[] initialAdmin, IntHolder channelId) throws ChannelAlreadyExists, UnsupportedQoS, UnsupportedAdmin {
      org.omg.CosNotifyChannelAdmin.EventChannel channel = null;

      while(true) {
         while(!this._is_local()) {
            InputStream in = null;

            try {
               OutputStream out = this._request("create_named_channel", true);
               // The name precedes both property sequences on the wire, matching the declared
               // parameter order.
               out.write_string(name);
               QoSPropertiesHelper.write(out, initialQoS);
               AdminPropertiesHelper.write(out, initialAdmin);
               in = this._invoke(out);
               channel = org.omg.CosNotifyChannelAdmin.EventChannelHelper.read(in);
               channelId.value = ChannelIDHelper.read(in);
               return channel;
            } catch (RemarshalException e) {
               // retry the request
            } catch (ApplicationException e) {
               String id = e.getId();
               // Each declared exception has its own distinct ID, so the order of these checks
               // does not change which one is thrown.
               if (id.equals(ChannelAlreadyExistsHelper.id())) {
                  throw ChannelAlreadyExistsHelper.read(e.getInputStream());
               }

               if (id.equals(UnsupportedQoSHelper.id())) {
                  throw UnsupportedQoSHelper.read(e.getInputStream());
               }

               if (id.equals(UnsupportedAdminHelper.id())) {
                  throw UnsupportedAdminHelper.read(e.getInputStream());
               }

               throw new UNKNOWN("Unexpected User Exception;" + id);
            } finally {
               this._releaseReply(in);
            }
         }

         ServantObject servantObject = this._servant_preinvoke("create_named_channel", _opsClass);
         if (servantObject != null) {
            try {
               channel = ((EventChannelFactoryOperations)servantObject.servant).create_named_channel(name, initialQoS, initialAdmin, channelId);
               return channel;
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Looks a channel up by name and returns both its reference and, through channelId, its numeric
    * ID.
    */
   public org.omg.CosNotifyChannelAdmin.EventChannel find_channel(String name, IntHolder channelId) throws ChannelNotFound {
      org.omg.CosNotifyChannelAdmin.EventChannel channel = null;

      while(true) {
         while(!this._is_local()) {
            InputStream in = null;

            try {
               OutputStream out = this._request("find_channel", true);
               out.write_string(name);
               in = this._invoke(out);
               channel = org.omg.CosNotifyChannelAdmin.EventChannelHelper.read(in);
               // channelId is assigned only after the channel reference has been read
               // successfully.
               channelId.value = ChannelIDHelper.read(in);
               return channel;
            } catch (RemarshalException e) {
               // retry the request
            } catch (ApplicationException e) {
               String id = e.getId();
               if (id.equals(ChannelNotFoundHelper.id())) {
                  throw ChannelNotFoundHelper.read(e.getInputStream());
               }

               throw new UNKNOWN("Unexpected User Exception;" + id);
            } finally {
               this._releaseReply(in);
            }
         }

         ServantObject servantObject = this._servant_preinvoke("find_channel", _opsClass);
         if (servantObject != null) {
            try {
               channel = ((EventChannelFactoryOperations)servantObject.servant).find_channel(name, channelId);
               return channel;
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Reverse lookup: the numeric ID goes in, and the reply gives the reference plus the channel
    * name through the StringHolder.
    */
   public org.omg.CosNotifyChannelAdmin.EventChannel find_channel_by_id(int channelId, StringHolder name) throws ChannelNotFound {
      org.omg.CosNotifyChannelAdmin.EventChannel channel = null;

      while(true) {
         while(!this._is_local()) {
            InputStream in = null;

            try {
               OutputStream out = this._request("find_channel_by_id", true);
               // The ID is marshalled through ChannelIDHelper, the same helper that reads it back
               // in the other operations, so both directions agree on the encoding.
               ChannelIDHelper.write(out, channelId);
               in = this._invoke(out);
               channel = org.omg.CosNotifyChannelAdmin.EventChannelHelper.read(in);
               // The name follows the channel reference in the reply, so it must be read second.
               name.value = in.read_string();
               return channel;
            } catch (RemarshalException e) {
               // retry the request
            } catch (ApplicationException e) {
               String id = e.getId();
               if (id.equals(ChannelNotFoundHelper.id())) {
                  throw ChannelNotFoundHelper.read(e.getInputStream());
               }

               throw new UNKNOWN("Unexpected User Exception;" + id);
            } finally {
               this._releaseReply(in);
            }
         }

         ServantObject servantObject = this._servant_preinvoke("find_channel_by_id", _opsClass);
         if (servantObject != null) {
            try {
               channel = ((EventChannelFactoryOperations)servantObject.servant).find_channel_by_id(channelId, name);
               return channel;
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Returns the IDs of the factory's channels as a plain int array decoded by the sequence
    * helper.
    */
   public int[] get_all_channels() {
      int[] channelIds = null;

      while(true) {
         while(!this._is_local()) {
            InputStream in = null;

            try {
               OutputStream out = this._request("get_all_channels", true);
               in = this._invoke(out);
               channelIds = ChannelIDSeqHelper.read(in);
               return channelIds;
            } catch (RemarshalException e) {
               // retry the request
            } catch (ApplicationException e) {
               String id = e.getId();
               // This operation declares no user exceptions, so every ApplicationException ends up
               // here.
               throw new UNKNOWN("Unexpected User Exception;" + id);
            } finally {
               this._releaseReply(in);
            }
         }

         ServantObject servantObject = this._servant_preinvoke("get_all_channels", _opsClass);
         if (servantObject != null) {
            try {
               channelIds = ((EventChannelFactoryOperations)servantObject.servant).get_all_channels();
               return channelIds;
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Fetches a channel reference by ID; unlike find_channel_by_id, no name is returned and there
    * is no out parameter to fill.
    */
   public org.omg.CosNotifyChannelAdmin.EventChannel get_event_channel(int channelId) throws ChannelNotFound {
      org.omg.CosNotifyChannelAdmin.EventChannel channel = null;

      while(true) {
         while(!this._is_local()) {
            InputStream in = null;

            try {
               OutputStream out = this._request("get_event_channel", true);
               ChannelIDHelper.write(out, channelId);
               in = this._invoke(out);
               channel = org.omg.CosNotifyChannelAdmin.EventChannelHelper.read(in);
               // Only the return value is in the reply, so a single read completes the call.
               return channel;
            } catch (RemarshalException e) {
               // retry the request
            } catch (ApplicationException e) {
               String id = e.getId();
               if (id.equals(ChannelNotFoundHelper.id())) {
                  throw ChannelNotFoundHelper.read(e.getInputStream());
               }

               throw new UNKNOWN("Unexpected User Exception;" + id);
            } finally {
               this._releaseReply(in);
            }
         }

         ServantObject servantObject = this._servant_preinvoke("get_event_channel", _opsClass);
         if (servantObject != null) {
            try {
               channel = ((EventChannelFactoryOperations)servantObject.servant).get_event_channel(channelId);
               return channel;
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Returns one EventChannelInfo entry per channel, decoded as a single list by
    * EventChannelInfoListHelper.
    */
   public EventChannelInfo[] list_channels() {
      EventChannelInfo[] infos = null;

      while(true) {
         while(!this._is_local()) {
            InputStream in = null;

            try {
               OutputStream out = this._request("list_channels", true);
               in = this._invoke(out);
               infos = EventChannelInfoListHelper.read(in);
               return infos;
            } catch (RemarshalException e) {
               // retry the request
            } catch (ApplicationException e) {
               String id = e.getId();
               throw new UNKNOWN("Unexpected User Exception;" + id);
            } finally {
               this._releaseReply(in);
            }
         }

         ServantObject servantObject = this._servant_preinvoke("list_channels", _opsClass);
         if (servantObject != null) {
            try {
               infos = ((EventChannelFactoryOperations)servantObject.servant).list_channels();
               return infos;
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Reads the factory's manager attribute; attribute reads go through the same retry loop as
    * operations.
    */
   public Manager manager() {
      Manager manager = null;

      while(true) {
         while(!this._is_local()) {
            InputStream in = null;

            try {
               // On the wire an attribute read is named with the _get_ prefix, so the request uses
               // _get_manager rather than the Java method name.
               OutputStream out = this._request("_get_manager", true);
               in = this._invoke(out);
               manager = ManagerHelper.read(in);
               return manager;
            } catch (RemarshalException e) {
               // retry the request
            } catch (ApplicationException e) {
               String id = e.getId();
               // The message text differs from the other operations; only the appended ID
               // identifies the unexpected exception.
               throw new UNKNOWN("Unexpected UserException : " + id);
            } finally {
               this._releaseReply(in);
            }
         }

         // Local dispatch passes the plain name manager, while the remote request uses
         // _get_manager.
         ServantObject servantObject = this._servant_preinvoke("manager", _opsClass);
         if (servantObject != null) {
            try {
               manager = ((EventChannelFactoryOperations)servantObject.servant).manager();
               return manager;
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   /**
    * Liveness check: it returns normally only when the target answers, and otherwise propagates
    * whatever system exception the ORB raises.
    */
   public void ping() {
      while(true) {
         while(!this._is_local()) {
            InputStream in = null;

            try {
               OutputStream out = this._request("ping", true);
               in = this._invoke(out);
               // The reply has no body to decode, so reaching this point after _invoke means the
               // target responded.
               return;
            } catch (RemarshalException e) {
               // retry the request
            } catch (ApplicationException e) {
               String id = e.getId();
               throw new UNKNOWN("Unexpected User Exception;" + id);
            } finally {
               this._releaseReply(in);
            }
         }

         ServantObject servantObject = this._servant_preinvoke("ping", _opsClass);
         if (servantObject != null) {
            try {
               ((EventChannelFactoryOperations)servantObject.servant).ping();
               return;
            } finally {
               this._servant_postinvoke(servantObject);
            }
         }
      }
   }

   static {
      // At class initialization the cache field is still null, so the operations class is loaded
      // here and stored in both fields; a load failure becomes the NoClassDefFoundError from
      // loadClass.
      _opsClass = eventChannelFactoryOperationsClass != null ? eventChannelFactoryOperationsClass : (eventChannelFactoryOperationsClass = loadClass("com.gallerel.corba.IT_NotifyChannelAdmin.EventChannelFactoryOperations"));
   }
}
