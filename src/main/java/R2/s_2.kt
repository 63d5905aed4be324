package R2

/** Holds a sample number (media3's FlacFrameReader.SampleNumberHolder). */
class s_2(@JvmField var a: Long)
