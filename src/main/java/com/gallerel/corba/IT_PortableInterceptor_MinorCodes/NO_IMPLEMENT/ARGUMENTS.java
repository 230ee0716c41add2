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

public interface ARGUMENTS {
  /**
   * Equals 0x49541502, base 0x49541500 plus 2. It is unique only among NO_IMPLEMENT minor codes,
   * so changing it must keep the series free of collisions.
   */
  int value = 1230247170;
}
