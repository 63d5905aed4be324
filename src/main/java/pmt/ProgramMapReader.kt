package pmt

/** Reads a transport stream's program map section for one program PID (media3's PmtReader). */
class ProgramMapReader(@JvmField val parser: Any?, @JvmField val pid: Int)
