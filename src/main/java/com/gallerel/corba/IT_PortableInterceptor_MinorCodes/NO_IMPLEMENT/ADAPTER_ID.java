package com.gallerel.corba.IT_PortableInterceptor_MinorCodes.NO_IMPLEMENT;

/**
  * Class indicated whether request forming of target object works or not.
  * NO_IMPLEMENT can be one of the following minor codes.  
  *   Unknown   - indicates cannot map sequence of bytes of key in IOR to 
  *               a object id. 
  *   ObjectId  - indicates object_id unknown (possibly created after 
  *               incarnation.)
  *   AdapterId - indicates adapter name unknown (possibly created after
  *               incarnation.) 
  *   Arguments - error occurred while unmarhsalling arguments
  * 
  * TargetIsA - The RepositoryId the request object?
  * TargetMDI - The own rendevous point dispatching request to the ORB
  * 
  * Invalid Profile Unknown
  * Invalid Profile ObjectId
  * Invalid Profile Adapter
  * Invalid Profile Arguements
  * Invalid Profile TargetIsA
  * Invalid Profile TargetMDI
  */ 

public interface ADAPTER_ID {
  /**
   * Equals 0x49541500, the base of this NO_IMPLEMENT series: ObjectId is base+1, Arguments base+2,
   * TargetIsA base+3, TargetMDI base+4. It shares its number with codes used on other exception
   * types.
   */
  int value = 1230247168;
}
