/*
 * Network helpers for the call code. They cover a connectivity check that gates call-state
 * retries, a plain HTTP file download, lookup of the first usable local IPv4 or IPv6 address, and
 * a debug dump of DHCP, Wi-Fi and interface details to the log. The object keeps no state, and
 * ipToString and appendInterfaceList serve only logNetworkDetails. Errors are swallowed: the
 * lookup returns null, the download returns false, and the dump stops quietly when permission or
 * connectivity is missing.
 */
package app.call

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.text.format.Formatter
import app.auth2.Logger2
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.Inet6Address
import java.net.NetworkInterface
import java.net.URL
import java.util.Collections
import java.util.Locale

internal object NetworkUtils {
  /**
   * Reads the int as four bytes, lowest byte first; for example 0x0101A8C0 gives C0, A8, 01, 01,
   * which is 192.168.1.1.
   */
  private fun ipToString(address: Int): String {
    return try {
      String.format(
          Locale.US,
          "%d.%d.%d.%d",
          address and 0xff,
          address shr 8 and 0xff,
          address shr 16 and 0xff,
          address shr 24 and 0xff
      )
    } catch (ex: Exception) {
      return "[unchanged] $address"
    }
  }

  private fun appendInterfaceList(buf: StringBuffer) {
    buf.append("\nAll Network Interfaces\n")
    buf.append("\n")
    try {
      val networkInterfaces = NetworkInterface.getNetworkInterfaces()
      while (networkInterfaces.hasMoreElements()) {
        val inetAddresses = networkInterfaces.nextElement().inetAddresses
        while (inetAddresses.hasMoreElements()) {
          val address = inetAddresses.nextElement()
          // Only loopback addresses are left out; each other address is listed with a flag telling
          // whether it is IPv6.
          if (!address.isLoopbackAddress) {
            val ip = address.hostAddress
            if (!TextUtils.isEmpty(ip)) {
              buf.append(ip).append(" is ipv6 = ").append(address is Inet6Address).append("\n")
            }
          }
        }
      }
    } catch (ex: Exception) {
      Logger2.logError(TAG, "getLocalIpAddress", ex)
    }
  }

  /**
   * Returns the first match in interface order, taken only from interfaces that are up, not
   * loopback and not virtual, or null when nothing matches or enumeration throws.
   */
  fun getLocalAddress(useIPv4: Boolean): String? {
    try {
      val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
      for (intf in interfaces) {
        if (intf == null || intf.isLoopback || !intf.isUp || intf.isVirtual) continue
        val addrs = Collections.list(intf.inetAddresses)
        for (address in addrs) {
          // Skips wildcard, loopback and multicast addresses, and link-local ones unless the
          // interface is point-to-point.
          if (address.isAnyLocalAddress ||
              address.isLoopbackAddress ||
              address.isMulticastAddress ||
              !(intf.isPointToPoint || !address.isLinkLocalAddress)
          ) {
            // Ignore invalid address
            continue
          }
          val sAddr = address.hostAddress
          // A colon appears only in IPv6 text, so its absence is taken as IPv4.
          val isIPv4 = sAddr.indexOf(':') < 0
          if (useIPv4) {
            if (isIPv4) return sAddr
          } else if (!isIPv4) {
            // For example 2001:db8::a%wlan0 yields 2001:DB8::A.
            val delim = sAddr.indexOf('%')  // drop ip6zone suffix
            return if (delim < 0) sAddr.uppercase() else sAddr.substring(0, delim).uppercase()
          }
        }
      }
    } catch (ignored: Exception) {
    }
    return null
  }

  fun isNetworkConnected(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    // No active network gives false, as does one that exists but does not report itself connected.
    return networkInfo != null && networkInfo.isConnected
  }

  /**
   * Copies the body in 4096-byte chunks and returns true only after the whole stream is written;
   * any non-200 status or exception gives false, and a partly written file stays on disk.
   */
  fun downloadFile(urlString: String, file: File): Boolean {
    var output: OutputStream? = null
    var input: InputStream? = null
    var connection: HttpURLConnection? = null
    return try {
      val url = URL(urlString)
      connection = url.openConnection() as HttpURLConnection
      connection.connect()

      // Returning here still runs the finally block, so the connection is disconnected.
      if (connection.responseCode != HttpURLConnection.HTTP_OK) {
        return false
      }

      input = connection.inputStream
      output = FileOutputStream(file)

      val data = ByteArray(4096)
      var count: Int
      while (input.read(data).also { count = it } != -1) {
        output.write(data, 0, count)
      }
      true
    } catch (e: Exception) {
      false
    } finally {
      try {
        output?.close()
        input?.close()
      } catch (ignored: IOException) {
      }
      // Disconnect runs after the close attempts whether or not a close threw.
      connection?.disconnect()
    }
  }

  /**
   * Logs a debug note and stops when INTERNET permission is missing, and stops without logging
   * when no network is connected.
   */
  fun logNetworkDetails(context: Context) {
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET) !=
        PackageManager.PERMISSION_GRANTED
    ) {
      Logger2.logDebug(TAG, "Internet permission not granted")
      return
    }
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val info = connectivityManager.activeNetworkInfo
    if (info == null || info.state != NetworkInfo.State.CONNECTED) {
      return
    }
    Logger2.logDebug(TAG, info.toString())

    val buf = StringBuffer()
    buf.append("Details: \n")
    // Without ACCESS_WIFI_STATE only the DHCP section is skipped; the rest of the dump still runs.
    if (info.type == ConnectivityManager.TYPE_WIFI) {
      if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) !=
          PackageManager.PERMISSION_GRANTED
      ) {
        Logger2.logDebug(TAG, "Wifi state permission not granted")
      } else {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val dhcpInfo = wifiManager.dhcpInfo
        buf.append("Type: WIFI").append("\n")
        buf.append("DNS 1: ").append(ipToString(dhcpInfo.dns1)).append("\n")
        buf.append("DNS 2: ").append(ipToString(dhcpInfo.dns2)).append("\n")
        buf.append("Default Gateway: ").append(ipToString(dhcpInfo.gateway)).append("\n")
        buf.append("IP Address: ").append(ipToString(dhcpInfo.ipAddress)).append("\n")
        buf.append("Lease Time: ").append(dhcpInfo.leaseDuration).append("\n")
        buf.append("Subnet Mask: ").append(ipToString(dhcpInfo.netmask)).append("\n")
        buf.append("WIFI IP: ").append(ipToString(wifiManager.connectionInfo.ipAddress))
      }
    } else {
      // Any type other than Wi-Fi is labelled MOBILE.
      buf.append("Type: MOBILE")
    }

    buf.append("\nextra data\n")
    val wifiManagerExtra =
        context.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
    val ipAddress = wifiManagerExtra.connectionInfo.ipAddress
    val wifiIp = Formatter.formatIpAddress(ipAddress)
    buf.append("WIFI IP").append(wifiIp).append("\n")
    appendInterfaceList(buf)
    buf.append("\nReal IP addresses\n")
    buf.append("\n ipv4: ").append(getLocalAddress(true))
    buf.append("\n ipv6: ").append(getLocalAddress(false))

    Logger2.logDebug(TAG, buf.toString())
  }

  private const val TAG = "NetworkUtils"
}
