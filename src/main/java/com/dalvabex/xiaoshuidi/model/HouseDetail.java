/*
 * Holds a house record as a tree of plain beans: HouseDetail wraps an AttributesBean and a type
 * string. AttributesBean in turn holds a HouseBean with its list of RoomsBean, a ContractBean, and
 * lists of SmartDevice and SmartLock. The no-argument constructors chain downward, so a default
 * HouseDetail already has a default AttributesBean, HouseBean and ContractBean and empty lists
 * instead of nulls, apart from the few fields those constructors leave unset. Each toString embeds
 * its children's toString, so printing the top object prints the whole tree. Setters and
 * constructors store references as given, without copying or null checks.
 */
package com.dalvabex.xiaoshuidi.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 房源详情类
 */
public class HouseDetail extends BaseModel {

    /**
     * The attributes part comes from AttributesBean.toString, which nests the house, device, lock
     * and contract text in turn; a null attributes prints as the word null.
     */
    @Override
    public String toString() {
        return "HouseDetail{" +
                "attributes=" + attributes +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * Non-null after the no-argument constructor, but setAttributes and the two-argument
     * constructor accept null without a check, so code reading nested values from an arbitrary
     * instance still has to guard.
     */
    private AttributesBean attributes;
    private String type;

    public AttributesBean getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Chains to the two-argument constructor with a fresh default AttributesBean and an empty
     * type, so getAttributes().getHouse().getRooms() can be walked without null checks on a
     * default object.
     */
    public HouseDetail(){
        this(new AttributesBean(),"");
    }

    /**
     * Stores both arguments as given; a caller keeping its AttributesBean sees later changes made
     * through this object, and the reverse.
     */
    public HouseDetail(AttributesBean attributes,String type){
        this.attributes=attributes;
        this.type=type;
    }


    /**
     * It is Serializable, as are HouseBean, RoomsBean, ContractBean, SmartDevice, SmartLock and
     * the default ArrayList values, so a default instance serializes; lists and Object-typed dates
     * assigned later must be serializable too or writing fails.
     */
    public static class AttributesBean implements Serializable {

        /**
         * smart_lock is printed through List.toString, and because SmartLock declares no toString
         * its elements appear in the default class-name-and-hash form; a null list prints as null.
         */
        @Override
        public String toString() {
            return "AttributesBean{" +
                    "area='" + area + '\'' +
                    ", house=" + house +
                    ", smart_device=" + smart_device +
                    ", smart_lock=" + smart_lock +
                    ", contract=" + contract +
                    ", location='" + location + '\'' +
                    ", address='" + address + '\'' +
                    ", room_rent='" + room_rent + '\'' +
                    '}';
        }

        private String area;
        private HouseBean house;
        private List<SmartDevice> smart_device;
        /**
         * smart_device starts as an empty ArrayList in the default constructor, but smart_lock is
         * set by neither constructor and stays null until setSmart_lock is called, so readers of
         * getSmart_lock must handle null.
         */
        private List<SmartLock> smart_lock;
        private ContractBean contract;
        private String location;
        private String address;
        private String room_rent;

        public List<SmartLock> getSmart_lock() {
            return smart_lock;
        }

        public void setSmart_lock(List<SmartLock> smart_lock) {
            this.smart_lock = smart_lock;
        }

        /**
         * Delegates to the seven-argument constructor with empty strings, a default HouseBean and
         * ContractBean, and an empty device list.
         */
        public AttributesBean(){
            this("",new HouseBean(),new ArrayList<>(),new ContractBean(),"","","");
        }

        /**
         * Takes no smart_lock argument; lists and beans are kept by reference, so changes the
         * caller later makes to its list show up here.
         */
        public AttributesBean(String area,HouseBean house,List<SmartDevice> smart_device,ContractBean contract,
                              String location,String address,String room_rent){
            this.area=area;
            this.house=house;
            this.smart_device=smart_device;
            this.contract=contract;
            this.location=location;
            this.address=address;
            this.room_rent=room_rent;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public HouseBean getHouse() {
            return house;
        }

        public void setHouse(HouseBean house) {
            this.house = house;
        }



        public ContractBean getContract() {
            return contract;
        }

        public void setContract(ContractBean contract) {
            this.contract = contract;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRoom_rent() {
            return room_rent;
        }

        public void setRoom_rent(String room_rent) {
            this.room_rent = room_rent;
        }


        public List<SmartDevice> getSmart_device() {
            return smart_device;
        }

        /**
         * Replaces the list reference; passing null undoes the empty-list default from the
         * no-argument constructor.
         */
        public void setSmart_device(List<SmartDevice> smart_device) {
            this.smart_device = smart_device;
        }


        /**
         * Printed under house by AttributesBean.toString; it carries the house fields plus its own
         * room list.
         */
        public static class HouseBean implements Serializable {

            @Override
            public String toString() {
                return "HouseBean{" +
                        "rent_status='" + rent_status + '\'' +
                        ", disctrict_block='" + disctrict_block + '\'' +
                        ", is_whole=" + is_whole +
                        ", area='" + area + '\'' +
                        ", disctrict='" + disctrict + '\'' +
                        ", decorating_end_at=" + decorating_end_at +
                        ", room_num=" + room_num +
                        ", is_decorating=" + is_decorating +
                        ", address='" + address + '\'' +
                        ", city='" + city + '\'' +
                        ", decorating_start_at=" + decorating_start_at +
                        ", id=" + id +
                        ", block='" + block + '\'' +
                        ", doorplate='" + doorplate + '\'' +
                        ", remark='" + remark + '\'' +
                        ", rooms=" + rooms +
                        '}';
            }

            private String rent_status;
            private String disctrict_block;
            private boolean is_whole;
            private String area;
            private String disctrict;
            /**
             * Typed Object, so its runtime type depends on whoever sets it; the default
             * constructor stores an empty String here, and toString prints it without the quotes
             * the String fields get.
             */
            private Object decorating_end_at;
            private int room_num;
            private boolean is_decorating;
            private String address;
            private String city;
            private Object decorating_start_at;
            /**
             * Defaults to -1 in the no-argument constructor, not 0, while room_num defaults to 0.
             */
            private int id;
            private String block;
            private String doorplate;
            /**
             * Not a constructor parameter, so it stays null after either constructor until
             * setRemark is called.
             */
            private String remark;
            /**
             * room_num is stored separately and is neither derived from nor checked against
             * rooms.size(), so the two can disagree.
             */
            private List<RoomsBean> rooms;

            /**
             * Passes fifteen values positionally to the constructor below; the order must track
             * its parameter list, and because many neighbours are Strings or Objects, a swapped
             * pair would still compile.
             */
            public HouseBean(){
                this("","",false,"","",
                        "",0,false,"",
                        "",
                        "",-1,"","",new ArrayList<>());
            }

            /**
             * Assigns each argument to the same-named field without checks or copies; remark is
             * not among the parameters.
             */
            public HouseBean(  String rent_status,
                               String disctrict_block,
                               boolean is_whole,
                               String area,
                               String disctrict,
                               Object decorating_end_at,
                               int room_num,
                               boolean is_decorating,
                               String address,
                               String city,
                               Object decorating_start_at,
                               int id,
                               String block,
                               String doorplate,
                               List<RoomsBean> rooms
            ){
                this.rent_status=rent_status;
                this.disctrict_block=disctrict_block;
                this.is_whole=is_whole;
                this.area=area;
                this.disctrict=disctrict;
                this.decorating_end_at=decorating_end_at;
                this.room_num=room_num;
                this.is_decorating=is_decorating;
                this.address=address;
                this.city=city;
                this.decorating_start_at=decorating_start_at;
                this.id=id;
                this.block=block;
                this.doorplate=doorplate;
                this.rooms=rooms;

            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRent_status() {
                return rent_status;
            }

            public void setRent_status(String rent_status) {
                this.rent_status = rent_status;
            }

            public String getDisctrict_block() {
                return disctrict_block;
            }

            public void setDisctrict_block(String disctrict_block) {
                this.disctrict_block = disctrict_block;
            }

            public boolean isIs_whole() {
                return is_whole;
            }

            public void setIs_whole(boolean is_whole) {
                this.is_whole = is_whole;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getDisctrict() {
                return disctrict;
            }

            public void setDisctrict(String disctrict) {
                this.disctrict = disctrict;
            }

            public Object getDecorating_end_at() {
                return decorating_end_at;
            }

            public void setDecorating_end_at(Object decorating_end_at) {
                this.decorating_end_at = decorating_end_at;
            }

            public int getRoom_num() {
                return room_num;
            }

            public void setRoom_num(int room_num) {
                this.room_num = room_num;
            }

            public boolean isIs_decorating() {
                return is_decorating;
            }

            public void setIs_decorating(boolean is_decorating) {
                this.is_decorating = is_decorating;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public Object getDecorating_start_at() {
                return decorating_start_at;
            }

            public void setDecorating_start_at(Object decorating_start_at) {
                this.decorating_start_at = decorating_start_at;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBlock() {
                return block;
            }

            public void setBlock(String block) {
                this.block = block;
            }

            public List<RoomsBean> getRooms() {
                return rooms;
            }

            public void setRooms(List<RoomsBean> rooms) {
                this.rooms = rooms;
            }

            public String getDoorplate() {
                return doorplate;
            }

            public void setDoorplate(String doorplate) {
                this.doorplate = doorplate;
            }

            /**
             * One entry of HouseBean.rooms; the no-argument constructor gives empty strings and an
             * id of -1.
             */
            public static class RoomsBean implements Serializable {

                @Override
                public String toString() {
                    return "RoomsBean{" +
                            "rent_status='" + rent_status + '\'' +
                            ", room_index='" + room_index + '\'' +
                            ", room_name='" + room_name + '\'' +
                            ", id=" + id +
                            '}';
                }

                private String rent_status;
                private String room_index;
                private String room_name;
                private int id;

                public RoomsBean(){
                    this("","","",-1);
                }

                /**
                 * Stores the four values as given, with no validation of rent_status or room_index
                 * text.
                 */
                public RoomsBean(String rent_status, String room_index,
                                 String room_name, int id
                ){
                    this.rent_status=rent_status;
                    this.room_index=room_index;
                    this.room_name=room_name;
                    this.id=id;
                }

                public String getRent_status() {
                    return rent_status;
                }

                public void setRent_status(String rent_status) {
                    this.rent_status = rent_status;
                }

                public String getRoom_index() {
                    return room_index;
                }

                public void setRoom_index(String room_index) {
                    this.room_index = room_index;
                }

                public String getRoom_name() {
                    return room_name;
                }

                public void setRoom_name(String room_name) {
                    this.room_name = room_name;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }

        /**
         * No constructor is declared, so every new instance, including the one AttributesBean's
         * default constructor creates, has id 0.
         */
        public static class ContractBean implements Serializable {

            @Override
            public String toString() {
                return "ContractBean{" +
                        "id=" + id +
                        '}';
            }

            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * With no declared constructor, name starts null and style and sid start at 0 until set.
         */
        public static class SmartDevice implements Serializable {

            @Override
            public String toString() {
                return "SmartDevice{" +
                        "style=" + style +
                        ", name='" + name + '\'' +
                        ", sid=" + sid +
                        '}';
            }

            private int style;
            private String name;
            private int sid;

            public int getStyle() {
                return style;
            }

            public void setStyle(int style) {
                this.style = style;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSid() {
                return sid;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }
        }

        /**
         * Fields start null or 0 because no constructor is declared; sid also appears on
         * SmartDevice, but nothing in these classes links the two.
         */
        public static class SmartLock implements Serializable{

            private int status;
            private String smartCode;
            private String facturer;
            private int sid;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSmartCode() {
                return smartCode;
            }

            public void setSmartCode(String smartCode) {
                this.smartCode = smartCode;
            }

            public String getFacturer() {
                return facturer;
            }

            public void setFacturer(String facturer) {
                this.facturer = facturer;
            }

            public int getSid() {
                return sid;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }
        }
    }
}
