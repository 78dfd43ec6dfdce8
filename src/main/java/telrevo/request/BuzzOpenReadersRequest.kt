/*
 * Describes the session web-service call named BuzzOpenReaders, which carries an id and a list of
 * reader ids, and turns the XML reply into a BuzzOpenReadersResponse. Requests compare, hash and
 * print by those two fields.
 */
package telrevo.request

import telrevo.BuzzOpenReadersParser
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.BuzzOpenReadersResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

public class BuzzOpenReadersRequest protected constructor() :
  BaseSessionRequest<BuzzOpenReadersResponse>(0) {

  /**
   * Both fields start at their defaults, 0 and an empty list; lists compare element by element in
   * order.
   */
  private var cid: Int = 0
  private var readerIds: List<Int> = listOf()

  override fun getActionName(): String {
    return "BuzzOpenReaders"
  }

  override fun parseXml(parser: XmlPullParser): BuzzOpenReadersResponse {
    val rootHandler = BuzzOpenReadersParser()
    // The cast throws if the parser returns any other type.
    return rootHandler.parseRoot(parser) as BuzzOpenReadersResponse
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is BuzzOpenReadersRequest) {
      return false
    }
    if (cid != other.cid) {
      return false
    }
    if (readerIds != other.readerIds) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = cid.hashCode()
    result = 31 * result + readerIds.hashCode()
    return result
  }

  override fun toString(): String {
    return "BuzzOpenReadersRequest(cid=$cid, readerIds=$readerIds)"
  }

}
