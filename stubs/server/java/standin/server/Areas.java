/*
 * Builds the endpoint groups, contracts and bills first as others take them, then registers each.
 */
package standin.server;

/** Registers every endpoint group on the router. */
final class Areas {
    private Areas() {
    }

    static void registerAll(Router rt, State st, StandInServer srv) {
        ContractApi contracts = new ContractApi(rt, st, srv);
        BillApi bills = new BillApi(rt, st, srv, contracts);
        Area[] areas = {
                new StartApi(rt, st, srv),
                new HousingApi(rt, st, srv),
                new LeadsApi(rt, st, srv),
                contracts,
                bills,
                new DeviceApi(rt, st, srv),
                new CloudApi(rt, st, srv),
                new WorkApi(rt, st, srv),
                new AssetApi(rt, st, srv),
                new OfficeApi(rt, st, srv, contracts),
                new AccountApi(rt, st, srv),
                new IslandApi(rt, st, srv, bills, contracts),
        };
        for (Area a : areas) a.register();
    }
}
