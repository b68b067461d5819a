package app.di.db.local.dao

import app.iptv.core.data.local.dao.IpTvDao
import java.util.concurrent.Callable

/** Deletes the stored programmes that end before [before]; TvVM runs it in a Room transaction. */
class DeleteProgrammesBeforeCallable(private val dao: IpTvDao, private val before: Long) : Callable<Unit> {
    override fun call() = dao.deleteProgrammesBefore(before)
}
