-- The tables and columns that the app reads (app_db).
CREATE TABLE IF NOT EXISTS workers (
    workerno       INT          NOT NULL PRIMARY KEY,
    workername     VARCHAR(50)  NOT NULL,
    mobilephone1   VARCHAR(20)  NOT NULL,
    IDCard         VARCHAR(20)  NOT NULL DEFAULT '',
    threeinsurance VARCHAR(20)  NOT NULL DEFAULT '',
    handicapped    VARCHAR(20)  NOT NULL DEFAULT '',
    leaveoffice    VARCHAR(20)  NOT NULL DEFAULT '在职',
    permissiondb   BIGINT       NOT NULL DEFAULT 0,
    MPGSerial      BIGINT       NOT NULL DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS taskreport (
    orderid        VARCHAR(30)  NOT NULL,
    idprocessstore INT          NOT NULL,
    machineid      VARCHAR(30)  NOT NULL DEFAULT '',
    date           DATE         NOT NULL,
    lingliaoNum    INT          NOT NULL DEFAULT 0,
    hegeNum        INT          NOT NULL DEFAULT 0,
    buhegeNum      INT          NOT NULL DEFAULT 0,
    problem        VARCHAR(255) NOT NULL DEFAULT '',
    workerno       INT          NOT NULL
) DEFAULT CHARSET = utf8mb4;
