package app.field

/** Contract party (контрагент): name + ИНН + optional address and signer. */
data class Party(val name: String, val inn: String, val address: String = "",
    val signerName: String = "", val signerPosition: String = "")
