package com.dalvabex.xiaoshuidi.bean;

import java.util.List;

/**
 * The bill configuration: the fee sorts with their fee items (data), and in meta whether
 * discounts are allowed and the contract configuration (payment cycle choices).
 */
public class BillConfigBean {

    private List<DataBean> data;
    private MetaBean meta;

    public List<DataBean> getData() {
        return data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    /**
     * A fee sort ("cycle", "once", ...) with its display name and the fee items it offers.
     */
    public static class DataBean {
        private String display;
        private String fee_sort;
        private List<FeeItemsBean> fee_items;

        public String getDisplay() {
            return display;
        }

        public String getFee_sort() {
            return fee_sort;
        }

        public List<FeeItemsBean> getFee_items() {
            return fee_items;
        }

        public static class FeeItemsBean {
            private String name;
            private int fee_type;

            public String getName() {
                return name;
            }

            public int getFee_type() {
                return fee_type;
            }
        }
    }

    public static class MetaBean {
        private boolean discount;
        private ContractConfigBean.ConfigsBean.ContractConfigsBean contract_configs;

        public boolean isDiscount() {
            return discount;
        }

        public ContractConfigBean.ConfigsBean.ContractConfigsBean getContract_configs() {
            return contract_configs;
        }
    }
}
