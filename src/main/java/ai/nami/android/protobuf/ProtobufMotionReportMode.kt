/*
 * Motion report interval choices that sensing config modes are mapped onto.
 */
package ai.nami.android.protobuf

enum class ProtobufMotionReportMode {
    UNSPECIFIED,
    MODE1S,
    MODE20S,
}
