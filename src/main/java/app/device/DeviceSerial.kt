/*
 * Produces the identifiers a client reports for its device: a serial read by reflection on the
 * hidden SystemProperties class, a colon-joined MAC address chosen from the network interfaces,
 * and an OS label from the release version. Each reader returns an empty string instead of
 * throwing.
 */
package app.device

import android.annotation.SuppressLint
import android.os.Build
import com.welvania.iptv.extension.HexByteFormatter
import java.net.NetworkInterface

class DeviceSerial {
    companion object {
        private const val systemPropertiesClass = "android.os.SystemProperties"
        private const val getMethodName = "get"
        /**
         * Read in this order; a later property is consulted only while every earlier one gave an
         * empty string.
         */
        private const val gsmSerialProperty = "gsm.sn1"
        private const val serialNumberProperty = "ril.serialnumber"
        private const val roSerialProperty = "ro.serialno"
        private const val sysSerialProperty = "sys.serialnumber"
        private const val unknownSerialValue = "unknown"
        /**
         * Returned when all four properties are empty.
         */
        private const val defaultSerial = "01B89BED024BCA"
    }
    /**
     * Reads the serial number from the system properties, trying each one in order until a
     * non-empty value is found. Returns "" when the value is "unknown" or reading fails.
     */
    @SuppressLint("PrivateApi", "HardwareIds")
    fun readSerialNumber(): String {
        var serial = ""
        try {
            @SuppressLint("PrivateApi")
            val c = Class.forName(systemPropertiesClass)
            val get = c.getMethod(getMethodName, String::class.java)
            val nullCast = "null cannot be cast to non-null type kotlin.String"

            // get is static, so the receiver passed to invoke is ignored; a null result throws
            // here and the catch turns it into an empty serial.
            var serialParam = get.invoke(c, gsmSerialProperty) ?: throw NullPointerException(nullCast)
            if (serialParam as String != "") serial = serialParam
            if (serial == "") serialParam = get.invoke(c, serialNumberProperty) ?: throw NullPointerException(nullCast)
            // Example: if gsm.sn1 is empty and ril.serialnumber is "ABC", serial becomes "ABC", so
            // the two later lookups are skipped.
            serial = serialParam as String
            if (serial == "") serialParam = get.invoke(c, roSerialProperty) ?: throw NullPointerException(nullCast)
            serial = serialParam as String
            if (serial == "") serialParam = get.invoke(c, sysSerialProperty) ?: throw NullPointerException(nullCast)
            serial = serialParam as String
            if (serial == "") serial = defaultSerial
            if (serial == unknownSerialValue) serial = ""
        } catch (ex: Exception) {
            serial = ""
        }
        return serial
    }

    /** The device id: the MAC address of the wired, else the wireless, network interface. */
    fun provideDeviceId(): String {
        val interfaces = try { NetworkInterface.getNetworkInterfaces()?.toList().orEmpty() } catch (e: Exception) { emptyList() }
        // sortedBy is stable, so eth0 comes first, wlan0 second, then the rest in their original
        // order; addresses whose read throws or that are not six bytes long are dropped.
        val addresses = interfaces.sortedBy { if (it.name == "eth0") 0 else if (it.name == "wlan0") 1 else 2 }
            .mapNotNull { try { it.hardwareAddress } catch (e: Exception) { null } }.filter { it.size == 6 }
        return addresses.firstOrNull()?.joinToString(":", transform = HexByteFormatter) ?: ""
    }

    fun provideDeviceUuid(): String = readSerialNumber()

    fun provideDeviceOs(deviceId: String): String = "Android ${Build.VERSION.RELEASE}"
}
